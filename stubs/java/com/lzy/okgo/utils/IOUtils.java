package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for OkGo 3.x's IOUtils (library not served here): folder creation, recursive delete
 * and quiet closing.
 */
public final class IOUtils {

    private IOUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
            // nothing to do
        }
    }

    /** Makes sure the folder exists; a plain file in its place is removed first. */
    public static boolean createFolder(File folder) {
        if (folder == null) {
            return false;
        }
        if (folder.exists()) {
            if (folder.isDirectory()) {
                return true;
            }
            if (!folder.delete()) {
                return false;
            }
        }
        return folder.mkdirs();
    }

    /** Deletes a file, or a folder with everything in it. Returns true if nothing is left. */
    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFileOrFolder(child);
                }
            }
        }
        return file.delete();
    }
}
