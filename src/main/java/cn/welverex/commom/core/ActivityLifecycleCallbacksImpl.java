/*
 * Keeps a shared count that goes up on each activity creation and down on each destruction; all
 * other callbacks are empty. It counts only after this object is registered with the Application.
 */
package cn.welverex.commom.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the activities alive (created and not yet destroyed), so code can tell whether the app runs.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    /**
     * Public and static, so any code can read it; activities created before registration are not
     * counted.
     */
    public static int activityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
    }
}
