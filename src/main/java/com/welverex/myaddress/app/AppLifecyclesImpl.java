/*
 * Application lifecycle hook for this module, added to the framework's list by
 * GlobalConfiguration; all three callbacks have empty bodies, so registering it changes no
 * behaviour.
 */
package com.welverex.myaddress.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

public class AppLifecyclesImpl implements AppLifecycles {


    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
