/*
 * Downloads an update apk through the system DownloadManager and installs it. download() prepares
 * a fixed target file, enqueues the request and registers a one-shot completion receiver on the
 * application context. The receiver matches the download id, checks the status and the file, and
 * compares MD5 values with leading zeros ignored. It then launches the installer, through a
 * FileProvider URI on Android N and later or a file URI below that.
 */
package cn.welverex.basebiz.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.welverex.commom.util.FileUtl;
import cn.welverex.commom.util.ToastUtils;

import java.io.File;

/**
 * 下载新版本安装包：交给系统 DownloadManager 下载（通知栏显示进度），完成后校验 MD5 并打开安装界面。
 * The apk goes to the same place DownloadApkService uses (external cache dir, "apk" folder), so
 * the same FileProvider authority serves it. An empty hash skips the check.
 */
public class DownloadUtil {
    private static final String TAG = "DownloadUtil";
    /**
     * The file name is fixed, so each download replaces the previous apk.
     */
    private static final String APK_NAME = "cn.welverex.basebiz.apk";
    /**
     * Must match the authority of the FileProvider declared for this folder; otherwise
     * getUriForFile throws.
     */
    private static final String PROVIDER_AUTHORITY = "cn.welverex.basebiz.apkinstall";

    /**
     * @param url  安装包地址
     * @param hash 安装包 MD5
     */
    public static void download(Context context, String url, String hash) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The activity that starts the download usually closes at once, so the application
        // context receives the completion.
        final Context app = context.getApplicationContext();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        File baseDir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File dir = new File(baseDir, "apk");
        // mkdirs is tried only when the folder is missing, and a null manager or a failed mkdirs
        // aborts the download.
        if (manager == null || (!dir.exists() && !dir.mkdirs())) {
            L.e(TAG, "download unavailable");
            return;
        }
        final File apk = new File(dir, APK_NAME);
        if (apk.exists()) {
            // Deleted first so that a stale apk is never checked or installed in place of the new
            // download.
            apk.delete();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(apk));
        request.setMimeType("application/vnd.android.package-archive");
        request.setTitle(app.getApplicationInfo().loadLabel(app.getPackageManager()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Final so the anonymous receiver can compare it with the id in each broadcast.
        final long downloadId;
        try {
            downloadId = manager.enqueue(request);
        } catch (Exception e) {
            // For example an external storage path the download manager refuses.
            L.e(TAG, "enqueue failed: " + e.getMessage());
            return;
        }

        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Other downloads complete under the same action. A different id, or the -1
                // default, is ignored, and the receiver stays registered.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != downloadId) {
                    return;
                }
                // Unregistered on the first matching broadcast, whatever the outcome.
                app.unregisterReceiver(this);
                if (!isSuccessful(manager, downloadId) || !apk.exists()) {
                    L.e(TAG, "download failed: " + url);
                    return;
                }
                // On a mismatch the file is deleted, so a corrupt apk is not kept.
                if (!TextUtils.isEmpty(hash) && !md5Matches(hash, FileUtl.getFileMD5(apk))) {
                    L.e(TAG, "md5 mismatch: " + url);
                    apk.delete();
                    ToastUtils.showToast(app, "安装包校验失败，请稍后重试");
                    return;
                }
                install(app, apk);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * FileUtl.getFileMD5 drops leading zeros, so both sides are compared without them.
     */
    private static boolean md5Matches(String hash, String md5) {
        if (md5 == null) {
            return false;
        }
        // For example, an expected 0a1f and a computed a1f both reduce to a1f and match; the
        // expected hash is also trimmed and lower-cased.
        return stripLeadingZeros(hash.trim().toLowerCase()).equals(stripLeadingZeros(md5.toLowerCase()));
    }

    private static String stripLeadingZeros(String s) {
        int i = 0;
        // Stops one short of the end, so an all-zero string keeps a single 0: 000 becomes 0.
        while (i < s.length() - 1 && s.charAt(i) == '0') {
            i++;
        }
        return s.substring(i);
    }

    private static boolean isSuccessful(DownloadManager manager, long downloadId) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            // moveToFirst is false when no row has this id, which counts as failure.
            return cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    private static void install(Context context, File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // Needed because an application context starts the activity outside any task.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, PROVIDER_AUTHORITY, apk);
            // Lets the installer read the content URI; from Android N a file URI would raise
            // FileUriExposedException.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        try {
            // If no activity can handle the intent, the exception ends here instead of inside the
            // receiver.
            context.startActivity(install);
        } catch (Exception e) {
            L.e(TAG, "install failed: " + e.getMessage());
        }
    }
}
