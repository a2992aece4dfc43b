/*
 * Forwards debug and error messages to android.util.Log only while the shared static isDebug
 * switch, on by default, is true.
 */
package cn.welverex.basebiz.util;

import android.util.Log;

/**
 * 日志工具，isDebug 为 false 时不输出
 */
public class L {
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
