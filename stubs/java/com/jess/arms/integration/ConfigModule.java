package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * Stand-in for MVPArms' ConfigModule (library not served here): an app module declares an
 * implementation in the manifest as {@code <meta-data android:name="<class>" android:value="ConfigModule"/>};
 * the framework instantiates it by reflection and lets it configure the framework and add
 * lifecycle hooks.
 */
public interface ConfigModule {
    /** Fills the global configuration (base URL, interceptors, handlers, ...). */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    /** Adds hooks run from the Application's attachBaseContext/onCreate/onTerminate. */
    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles);

    /** Adds callbacks registered on the Application for every activity. */
    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);

    /** Adds callbacks registered on every FragmentActivity's support FragmentManager. */
    void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
