/*
 * Module configuration for the arms framework: of its four callbacks only injectAppLifecycle acts,
 * adding one AppLifecyclesImpl, while the fragment and activity lifecycle lists and global options
 * are left unchanged.
 */
package cn.welverex.lzm.express.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Appends rather than replaces, so lifecycles already in the passed list stay there.
        lifecycles.add(new AppLifecyclesImpl());
    }

}
