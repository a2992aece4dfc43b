package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Stand-in for MVPArms' AppLifecycles (library not served here): hooks that the framework calls
 * from the Application's attachBaseContext, onCreate and onTerminate. ConfigModules add them in
 * injectAppLifecycle.
 */
public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
