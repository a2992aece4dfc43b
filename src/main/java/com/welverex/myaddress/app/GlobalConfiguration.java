/*
 * Framework configuration for this module. It leaves global options and activity and fragment
 * lifecycles untouched and only registers AppLifecyclesImpl, so the framework calls that class at
 * the matching application lifecycle points.
 */
package com.welverex.myaddress.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 本模块的框架配置, 向 Arms 的 {@link AppLifecycles} 集合中添加 {@link AppLifecyclesImpl}
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }


    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Each call appends a new instance, so the list gains one entry per invocation.
        lifecycles.add(new AppLifecyclesImpl());
    }

}
