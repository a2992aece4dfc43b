package com.jess.arms.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

/**
 * Stand-in for MVPArms' IView (library not served here): the view side of MVP. Every method has
 * a default so a view overrides only what it shows.
 */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    /** Starts the activity from the top activity of the app (see AppManager#startActivity). */
    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
