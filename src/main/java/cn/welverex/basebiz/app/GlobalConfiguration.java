/*
 * Framework configuration module whose only contribution is registering AppLifecyclesImpl in
 * injectAppLifecycle, so the framework forwards application lifecycle calls to it. The activity,
 * fragment and global option hooks are left empty.
 */
package cn.welverex.basebiz.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * GlobalConfiguration,全局配置
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // A new instance is made on each call; AppLifecyclesImpl.getInstance later returns the one
        // whose onCreate ran most recently.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }
}
