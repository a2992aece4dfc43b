/*
 * Registers two named base URLs with RetrofitUrlManager when the application is created, so
 * Retrofit services can pick a domain by name. The api key takes its value from DomainManager. The
 * other lifecycle hooks do nothing.
 */
package cn.welverex.lzm.startpage.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.welverex.commom.net.DomainManager;

import com.jess.arms.base.delegate.AppLifecycles;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // 注册接口域名
        RetrofitUrlManager.getInstance().putDomain("api_base_url", DomainManager.getDomain());
        // The mock key gets a fixed address instead of one from DomainManager.
        RetrofitUrlManager.getInstance().putDomain("mock_api_base_url", "http://rap2.mock.example:8887/app/mock/");
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
