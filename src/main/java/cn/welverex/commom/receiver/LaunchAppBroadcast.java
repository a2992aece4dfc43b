/*
 * Brings the app to the front when the foreground notification is tapped. onReceive asks
 * ActivityManager for recent tasks. If one of them has an activity of this package on top, that
 * activity is started again with NEW_TASK and SINGLE_TOP. Otherwise, and also when the
 * ActivityManager or the task list is missing or empty, the package's launcher intent is started.
 */
package cn.welverex.commom.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.List;

/**
 * 点击通知栏启动应用
 */
public class LaunchAppBroadcast extends BroadcastReceiver {

    private static final String TAG = LaunchAppBroadcast.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Only the five most recent tasks are checked. If none has this package's activity on
            // top, the app is started through its launcher intent.
            final List<ActivityManager.RunningTaskInfo> recentTaskInfos = activityManager.getRunningTasks(5);
            if (recentTaskInfos != null && recentTaskInfos.size() > 0) {
                boolean launched = false;
                for (ActivityManager.RunningTaskInfo singleRecentTaskInfo : recentTaskInfos) {
                    // Only the package of the top activity is compared. The first matching task in
                    // the list wins and the loop stops.
                    if (singleRecentTaskInfo.topActivity.getPackageName()
                            .equals(context.getPackageName())) {
                        final Intent intent2 = new Intent();
                        intent2.setComponent(new ComponentName(context.getPackageName(),
                                singleRecentTaskInfo.topActivity.getClassName()));
                        // NEW_TASK is needed because a receiver context has no activity task of
                        // its own. SINGLE_TOP reuses the existing top instance rather than
                        // stacking a new copy.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent2);
                        launched = true;
                        break;
                    }
                }
                // Reached when tasks exist but none of them has this package's activity on top.
                if (!launched) {
                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
                }
            } else {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            }
        } else {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        }
    }
}
