package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/**
 * Stand-in for MVPArms' ArmsUtils (library not served here): access to the AppComponent, and
 * app-wide UI helpers over the {@link AppManager} activity stack.
 */
public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** The AppComponent of the context's Application, which must implement {@link App}. */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException(application.getClass().getName() + " does not implement "
                    + App.class.getName() + " (the Application must extend com.jess.arms.base.BaseApplication)");
        }
        return ((App) application).getAppComponent();
    }

    /** Shows a short Snackbar on the current activity; callable from any thread. */
    public static void snackbarText(String text) {
        AppManager.getAppManager().showSnackbar(text, false);
    }

    /** Shows a short Toast. */
    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Starts an activity from the top activity (see {@link AppManager#startActivity(Intent)}). */
    public static void startActivity(@NonNull Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Finishes every activity. */
    public static void killAll() {
        AppManager.getAppManager().killAll();
    }
}
