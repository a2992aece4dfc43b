/*
 * Wraps ARouter: each method builds a Postcard for the path and navigates, and the varargs form
 * first copies alternating keys and values into typed extras.
 */
package cn.welverex.commom.util;

import android.content.Context;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Opens a routed page. Extras are given as key, value pairs after the path.
 */
public class Utils {

    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigation(Context context, String path, NavigationCallback callback) {
        ARouter.getInstance().build(path).navigation(context, callback);
    }

    public static void navigation(Context context, String path, Object... keysAndValues) {
        navigation(context, path, null, keysAndValues);
    }

    public static void navigation(Context context, String path, NavigationCallback callback, Object... keysAndValues) {
        Postcard postcard = ARouter.getInstance().build(path);
        // Steps two at a time; with an odd count the last key has no value and is dropped, so
        // ("id", 5, "x") sends only id=5.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Keys of any type become strings, and a null key becomes "null".
            String key = String.valueOf(keysAndValues[i]);
            Object value = keysAndValues[i + 1];
            // String and the boxed types are all Serializable, so they are tested first to go in
            // as typed extras. A null value, or one of no listed type, is skipped without error.
            if (value instanceof String) {
                postcard.withString(key, (String) value);
            } else if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                postcard.withDouble(key, (Double) value);
            } else if (value instanceof Serializable) {
                postcard.withSerializable(key, (Serializable) value);
            } else if (value instanceof Parcelable) {
                postcard.withParcelable(key, (Parcelable) value);
            }
        }
        postcard.navigation(context, callback);
    }
}
