/*
 * Plugs app-wide setup into the framework's ConfigModule hooks. applyOptions configures
 * networking: the base URL, an on-disk HTTP cache, token and header handling, error handling and a
 * response converter. The AppLifecycles added here may install a crash guard first, then
 * initialises the router, preference, resource, device, database and cache helpers when the
 * Application is created. The last two hooks register the activity and fragment lifecycle
 * callbacks.
 */
package cn.welverex.commom.core;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import cn.welverex.commom.cockroach.Cockroach;
import cn.welverex.commom.cockroach.ExceptionHandler;
import cn.welverex.commom.db.DbManager;
import cn.welverex.commom.imgaEngine.Strategy.CommonGlideImageLoaderStrategy;
import cn.welverex.commom.net.DomainManager;
import cn.welverex.commom.net.ResponseConverterFactory;
import cn.welverex.commom.util.AppPhoneMgr;
import cn.welverex.commom.util.PhoneInfoUtil;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;

/**
 * 全局配置
 */
public class GlobalConfiguration implements ConfigModule {

    /**
     * 注意context生命周期
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Preferences and the domain are set up before the builder reads DomainManager.getDomain()
        // for the base URL.
        PreferenceMgr.init(context);
        DomainManager.init(context.getPackageName());
        builder.imageLoaderStrategy(new CommonGlideImageLoaderStrategy())
                .baseurl(DomainManager.getDomain())
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    //缓存文件地址
                    File file = new File(context.getCacheDir(), "response");
                    // 10 * 1024 * 1024 = 10,485,760 bytes of responses are kept in the response
                    // folder under the app cache directory.
                    okhttpBuilder.cache(new Cache(file, 10 * 1024 * 1024));
                    // Lets RetrofitUrlManager hook into this OkHttp builder so that request base
                    // URLs can be switched at run time.
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                })
                .addInterceptor(new TokenInterceptor())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .retrofitConfiguration((tontext, retrofitBuilder) -> {
                    //新增gson解析统一处理层
                    retrofitBuilder.addConverterFactory(ResponseConverterFactory.create());
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 的所有方法都会在baseApplication对应的生命周期中被调用,所以在对应的方法中可以扩展一些自己需要的逻辑
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(@NonNull Context base) {

            }

            @Override
            public void onCreate(@NonNull Application application) {
                // 线上环境启用小强程序，避免app崩溃
                if ("release".equals("release")) {
                    // Installs the crash guard before any other initialisation, so exceptions
                    // thrown by the calls below are caught by it.
                    installCockroach(application);
                } else {
                    ARouter.openLog();// 打印日志
                    ARouter.openDebug();//dubug模式
                }
                ARouter.init(application);
                // Initialised again, now with the Application, whose lifetime matches the process,
                // after the earlier call in applyOptions.
                PreferenceMgr.init(application);
                ResUtil.init(application);
                PhoneInfoUtil.init(application);
                AppPhoneMgr.getInstance().init(application);
                DbManager.init(application);
                RxCacheManager.init(application);
                VirtualViewManager.init(application);
                //友盟添加测试设备
                showUmengTestDeviceInfo(application);
            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    private void installCockroach(Context application) {
        Log.e("Cockroach", "开始装载小强程序");
        // Captured before install replaces the default handler, so onMayBeBlackScreen can still
        // hand a crash to the earlier handler.
        Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
        Cockroach.install(application, new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                // Logs the thread and stack trace of each exception Cockroach reports.
                Log.e("Cockroach", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                //在bandageException中，发生的异常，都被压制到这里来了，一般来讲，有了这些信息的提示，足够了
                throwable.printStackTrace();//打印警告级别log，该throwable可能是最开始的bug导致的，无需关心
            }

            @Override
            protected void onEnterSafeMode() {
                Log.e("Cockroach", "进入安全模式");
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // Blames the main thread rather than the thread that threw, and passes a new
                // RuntimeException to the handler saved before install, letting that handler end
                // the app rather than leave it blank.
                Thread thread = Looper.getMainLooper().getThread();
                Log.e("Cockroach", "--->onUncaughtExceptionHappened:" + thread + "<---", e);
                //黑屏时建议直接杀死app
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }
        });
    }

    /**
     * 用于测试友盟手机id添加
     */
    private static void showUmengTestDeviceInfo(Context context) {
        // Fills slot 0 with the device id and slot 1 with the MAC address, then logs both. A null
        // context skips this, and any exception is swallowed so startup continues.
        String devInfo[] = new String[2];
        if (context != null) {
            try {
                devInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                devInfo[1] = DeviceConfig.getMac(context);
                Log.d("UmengTestDeviceInfo", Arrays.toString(devInfo));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // Adds one callback object that sees the lifecycle of every activity.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Adds one callback object for fragment lifecycles.
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
