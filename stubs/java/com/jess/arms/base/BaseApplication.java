package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' BaseApplication (library not served here): forwards attachBaseContext,
 * onCreate and onTerminate to an {@link AppDelegate}, which reads the ConfigModules from the
 * manifest meta-data, builds the {@link AppComponent} and runs the injected lifecycles.
 */
public class BaseApplication extends Application implements App {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAppDelegate == null) {
            // attachBaseContext was bypassed (e.g. an Application created by hand).
            mAppDelegate = new AppDelegate(this);
        }
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppDelegate == null) {
            throw new IllegalStateException("AppDelegate is not created yet: "
                    + getClass().getName() + ".attachBaseContext has not run");
        }
        return mAppDelegate.getAppComponent();
    }
}
