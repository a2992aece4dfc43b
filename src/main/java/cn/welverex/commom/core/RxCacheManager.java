/*
 * Keeps one process-wide RxCache, built by init, that stores Gson-converted data in a "data-cache"
 * folder under the app cache directory, with 2 MB in memory and 20 MB on disk. get returns null
 * until init has run, and calling init again replaces the instance.
 */
package cn.welverex.commom.core;

import android.content.Context;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.diskconverter.GsonDiskConverter;

import java.io.File;

public class RxCacheManager {
    private final static String TAG = "RxCacheManager";

    private static RxCache rxCache;

    public synchronized static void init(Context context) {
        String cacheDir;
        // 优先内部缓存目录，其次外部缓存目录
        if (context.getCacheDir() != null) {
            cacheDir = context.getCacheDir().getPath();
        } else if (context.getExternalCacheDir() != null) {
            cacheDir = context.getExternalCacheDir().getPath();
        } else {
            cacheDir = context.getCacheDir().getPath();
        }
        File diskDir = new File(cacheDir + File.separator + "data-cache");
        // Limits are in bytes: 2 * 1024 * 1024 = 2097152 for memory and 20 * 1024 * 1024 =
        // 20971520 for disk.
        rxCache = new RxCache.Builder()
                .diskDir(diskDir)
                .diskConverter(new GsonDiskConverter())
                .memoryMax(2 * 1024 * 1024)
                .diskMax(20 * 1024 * 1024)
                .build();

    }

    public static RxCache get() {
        return rxCache;
    }
}
