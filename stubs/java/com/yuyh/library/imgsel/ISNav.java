package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * Stand-in for ImageSelector's ISNav (library not served here). The library's own gallery and
 * camera screens are not available, so toListActivity opens the system picker
 * (ACTION_GET_CONTENT, image/*) and toCameraActivity the system camera (ACTION_IMAGE_CAPTURE),
 * started for a result from the given Activity or support Fragment. Their results carry a content
 * URI or thumbnail, not the library's "result" extra.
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
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (config != null && config.multiSelect && config.maxNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(source, intent, requestCode);
    }

    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        start(source, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    private static void start(Object source, Intent intent, int requestCode) {
        try {
            if (source instanceof Activity) {
                ((Activity) source).startActivityForResult(intent, requestCode);
            } else if (source instanceof Fragment) {
                ((Fragment) source).startActivityForResult(intent, requestCode);
            } else {
                Log.w(TAG, "Cannot start a picker from " + source);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No activity handles " + intent.getAction(), e);
        }
    }
}
