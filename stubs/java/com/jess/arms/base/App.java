package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' App (library not served here): the Application of an MVPArms app
 * implements this, so {@link com.jess.arms.utils.ArmsUtils#obtainAppComponentFromContext} can reach
 * the app-wide {@link AppComponent}.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
