/*
 * Module configuration for the arms framework. It adds no activity or fragment callbacks and no
 * global options. Its only contribution is an AppLifecyclesImpl in the app lifecycle list.
 */
package cn.welverex.web.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Appends to the shared list, so lifecycles added by other modules stay in place.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }
}
