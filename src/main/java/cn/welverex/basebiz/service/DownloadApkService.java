/*
 * Downloads an update APK on an IntentService worker thread, then opens the system installer for
 * it. startActionUpdate packs the Update into an intent and onHandleIntent unpacks it.
 * handleActionDownloadApk then runs a blocking OkGo GET whose converter streams the body to
 * apk/cn.welverex.basebiz.apk under the cache directory. Requests are tagged with the service, so
 * onDestroy and each new download can cancel them.
 */
package cn.welverex.basebiz.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import cn.welverex.basebiz.util.L;
import cn.welverex.commom.entity.Update;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载apk的service
 */
public class DownloadApkService extends IntentService {
    /**
     * Used only as the log tag; it holds the same text as ACTION_UPDATE.
     */
    private static final String TAG = "cn.welverex.basebiz.service.action.UPDATE";
    private static final String ACTION_UPDATE = "cn.welverex.basebiz.service.action.UPDATE";
    private static final String EXTRA_UPDATE = "cn.welverex.basebiz.service.extra.UPDATE";


    /**
     * Name given to the worker thread that runs onHandleIntent.
     */
    public DownloadApkService() {
        super("DownloadApkService");
    }


    /**
     * 执行下载
     */
    public static void startActionUpdate(Context context, Update updateInfo) {
        // The Update is read back with getSerializableExtra, so it travels as a Serializable
        // extra.
        Intent intent = new Intent(context, DownloadApkService.class);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(EXTRA_UPDATE, updateInfo);
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        // Stops any download still tagged with this service when the service is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can be handed a null intent, which is skipped; other actions are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPDATE.equals(action)) {
                Update updateInfo = (Update) intent.getSerializableExtra(
                        EXTRA_UPDATE);
                handleActionDownloadApk(updateInfo);
            }
        }
    }


    private void handleActionDownloadApk(Update updateInfo) {
        String path;
        // Prefers the external cache and falls back to the internal cache when external storage is
        // unavailable.
        if (getExternalCacheDir() != null) {
            path = getExternalCacheDir().getPath();
        } else {
            path = getCacheDir().getPath();
        }
        // Cancels any earlier tagged request before the new one starts.
        OkGo.getInstance().cancelTag(this);
        String filePath = path + File.separator + "apk";
        L.d(TAG, String.format("FileName:%s", filePath));
        try {
            // execute() blocks until the converter has written the file, which is acceptable here
            // because onHandleIntent runs off the main thread.
            File file = OkGo.<File>get(updateInfo.getUrl()).tag(this).converter(new Converter<File>() {
                @Override
                public File convertResponse(Response response) throws Throwable {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file1 = new File(filePath, "cn.welverex.basebiz" + ".apk");
                    // An older download with the same fixed name is removed so the stream writes a
                    // fresh file.
                    if (file1.exists()) {
                        file1.delete();
                    }
                    if (response.body() != null) {
                        try (InputStream inputStream = response.body().byteStream();
                             FileOutputStream savedFile = new FileOutputStream(file1)) {
                            byte[] buf = new byte[1024];
                            int len;
                            long sum = 0;
                            // Example: after 512 of 2048 bytes the log shows 0.25. If the server
                            // sends no length, contentLength is -1 and the logged ratio is
                            // negative.
                            long total = response.body().contentLength();
                            while ((len = inputStream.read(buf)) != -1) {
                                sum += len;
                                L.d(TAG, String.format("download progress :%.2f", sum * 1.0f / total));
                                savedFile.write(buf, 0, len);
                            }
                            savedFile.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            file1.delete();
                            return null;
                        }
                    }
                    return file1;
                }
            }).adapt().execute().body();
            if (file == null) {
                return;
            }
            Uri uri = Uri.fromFile(file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // Needed because the activity is started from a service rather than from an activity
            // context.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addCategory(Intent.CATEGORY_DEFAULT);
            if (uri != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //參數2 清單檔的authorities
                    Uri contentUri = FileProvider.getUriForFile(this, "cn.welverex.basebiz.apkinstall", file);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(install);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
