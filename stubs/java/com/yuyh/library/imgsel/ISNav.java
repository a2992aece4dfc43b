package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * Stand-in for ImageSelector's ISNav (library not served here). toListActivity and
 * toCameraActivity start the stand-ins of the library's gallery and camera screens (ui.ISListActivity,
 * ui.ISCameraActivity) for a result from the given Activity or support Fragment; they answer as the
 * library's screens do, with the picked or captured image's file path in the "result" extra.
 */
public class ISNav {

    private static final String TAG = "ISNav";
    private static final ISNav INSTANCE = new ISNav();

    private ImageLoader imageLoader;

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        this.imageLoader = loader;
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        int maxNum = config != null && config.multiSelect ? config.maxNum : 1;
        start(source, ISListActivity.class, maxNum, requestCode);
    }

    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        start(source, ISCameraActivity.class, 1, requestCode);
    }

    private static void start(Object source, Class<? extends Activity> screen, int maxNum, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(intent(activity, screen, maxNum), requestCode);
        } else if (source instanceof Fragment && ((Fragment) source).getActivity() != null) {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(intent(fragment.getActivity(), screen, maxNum), requestCode);
        } else {
            Log.w(TAG, "Cannot start a picker from " + source);
        }
    }

    private static Intent intent(Context context, Class<? extends Activity> screen, int maxNum) {
        return new Intent(context, screen).putExtra(ISListActivity.EXTRA_MAX_NUM, maxNum);
    }
}
