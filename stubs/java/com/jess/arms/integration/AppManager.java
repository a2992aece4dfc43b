package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Stand-in for MVPArms' AppManager (library not served here): the app's activity stack. The
 * framework's {@link ActivityLifecycle} adds each activity when it is created, marks it current
 * while it is resumed and removes it when it is destroyed. It closes activities by class or all at
 * once, starts activities, and shows snackbars on the current activity.
 */
public final class AppManager {
    private static final String TAG = "AppManager";
    private static volatile AppManager sAppManager;

    private final List<Activity> mActivityList = new LinkedList<>();
    private Application mApplication;
    private volatile Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(@NonNull Application application) {
        this.mApplication = application;
        return this;
    }

    public void addActivity(@NonNull Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(@NonNull Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(@Nullable Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /** The activity in the foreground (resumed and not yet stopped), or null. */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity that is still alive, or null. */
    @Nullable
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** Finishes every live activity of the given class. */
    public void killActivity(Class<?> activityClass) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(activityClass)) {
                    iterator.remove();
                    toFinish.add(activity);
                }
            }
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }

    /** Finishes every live activity. */
    public void killAll() {
        List<Activity> toFinish;
        synchronized (mActivityList) {
            toFinish = new ArrayList<>(mActivityList);
            mActivityList.clear();
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }

    /**
     * Starts an activity from the top activity, or from the Application with
     * FLAG_ACTIVITY_NEW_TASK when no activity is alive.
     */
    public void startActivity(@NonNull Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else if (mApplication != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            Log.w(TAG, "startActivity: no activity and no Application to start " + intent + " from");
        }
    }

    /**
     * Shows a Snackbar with the message on the current activity (or the top one) on the main
     * thread; it may be called from any thread. Nothing is shown when no activity is alive.
     */
    public void showSnackbar(final String message, final boolean isLong) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity() != null ? getCurrentActivity() : getTopActivity();
                if (activity == null) {
                    Log.w(TAG, "showSnackbar: no activity to show \"" + message + "\" on");
                    return;
                }
                View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                Snackbar.make(view, String.valueOf(message), isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
