package com.meituan.robust;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Robust's RobustApkHashUtils (hot-fix library, not served here): reads the APK hash
 * that the Robust build step writes into the asset "robust.apkhash". Returns "" when the asset is
 * absent (no Robust build step here) or cannot be read.
 */
public class RobustApkHashUtils {

    public static String readRobustApkHash(Context context) {
        try (InputStream in = context.getAssets().open("robust.apkhash")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8").trim();
        } catch (IOException e) {
            return "";
        }
    }
}
