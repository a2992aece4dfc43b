/*
 * ARouter service that tells shared modules which activity class is this app's main activity.
 */
package cn.welverex.dabaihui.service;

import android.content.Context;

import cn.welverex.dabaihui.ui.activity.MainActivity;
import cn.welverex.lzm.common.service.iservice.IMainActivityService;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/common/MainActivityService", name = "获取AppMainActivity")
public class MainActivityService implements IMainActivityService {
    @Override
    public Class<?> getMainActivity() {
        return MainActivity.class;
    }

    @Override
    public long getStartTime() {
        // Always reports 0 as the start time, since nothing here records one.
        return 0;
    }

    @Override
    public void init(Context context) {

    }
}
