/*
 * Window helpers for an Activity: they set and read screen brightness, make the layout draw under
 * the status bar, measure the status bar, and read the raw system UI flags. Screen size is
 * measured once and cached in a public static field, so every later call returns the first
 * measurement.
 */
package cn.welverex.commom.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtil {

    public static class ScreenSize {
        public int width;
        public int height;
    }

    /**
     * Filled on the first getScreenSize call and never refreshed, so a later rotation or display
     * change is not reflected.
     */
    public static ScreenSize screenSize;


    /**
     * 设置屏幕亮度
     *
     * @param activity
     * @param value
     */
    public static void setScreenBrightness(Activity activity, float value) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value applies only to this window. WindowManager.LayoutParams takes 0 to 1, or a
        // negative value to follow the system setting.
        lp.screenBrightness = value;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 获取屏幕亮度
     *
     * @param activity
     * @return
     */
    public static float getScreenBrightness(Activity activity) {
        if (activity == null) {
            // A null activity gives 0.
            return 0;
        }
        return activity.getWindow().getAttributes().screenBrightness;
    }

    /**
     * 设置全屏显示
     *
     * @param activity
     */
    public static void setStatusBar(Activity activity, boolean isBlack) {
        // Below API 23 nothing happens. isBlack adds the light-status-bar flag, which gives dark
        // status icons; both branches let content draw under the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            if (isBlack) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        try {
            int statusBarHeightSystem = 0;
            // Looks up the framework's own status bar dimension id; 0 means it is not found, and
            // the height stays 0.
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int statusBarHeightApp = context.getResources().getDimensionPixelSize(resourceId);
                statusBarHeightSystem = Resources.getSystem().getDimensionPixelSize(resourceId);
                // If the app's resources report a larger height than the system, the app pixels
                // are rescaled by the ratio of system density to app density. For example, 96 px
                // at app density 4 and system density 3 gives round(96*3/4) = 72.
                if (statusBarHeightSystem < statusBarHeightApp) {
                    float density = context.getResources().getDisplayMetrics().density;
                    float density2 = Resources.getSystem().getDisplayMetrics().density;
                    statusBarHeightSystem = Math.round(((float) statusBarHeightApp) * density2 / density);
                }
            }
            return statusBarHeightSystem;
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /**
     * 获取状态栏状态
     *
     * @param activity
     * @return
     */
    public static int getStatusBarState(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Returns the raw bitmask of View.SYSTEM_UI_FLAG_* values for the caller to test.
        int option = decorView.getSystemUiVisibility();
        return option;
    }

    public static ScreenSize getScreenSize(Context context) {
        // Only the first call's context is used; later calls ignore their argument.
        if (screenSize == null) {
            screenSize = new ScreenSize();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(displayMetrics);
            screenSize.width = displayMetrics.widthPixels;
            screenSize.height = displayMetrics.heightPixels;
            return screenSize;
        }
        return screenSize;

    }

}
