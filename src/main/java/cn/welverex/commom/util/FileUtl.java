/*
 * Handles files under the app's cache folder and downloads. It writes byte arrays and bitmaps,
 * streams an HTTP response body to disk, and hashes and sizes files. The splash methods share the
 * PreferenceMgr key splash_img_url with the splash folder. saveSplash skips the write when the
 * stored URL equals the new one. deleteSplash and getSplash clear that key, so a later save writes
 * the image again.
 */
package cn.welverex.commom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述：文件操作类
 */
public class FileUtl {
    public static final long _1_MB = 1024 * 1024 * 1024;
    public static final long _1_KB = 1024 * 1024;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.US);
    /**
     * Captured once when the class loads, so the log file name stays fixed for the whole process.
     * Each entry's own timestamp uses a fresh Date.
     */
    private static Date date = new Date();

    /**
     * 获取文件的缓存文件夹
     */
    public static String getCacheFileDir(Context context) {
        // External cache is preferred. It is null when shared storage is unavailable, so the
        // internal cache folder is the fallback.
        File cacheDir = null;
        if (context.getExternalCacheDir() != null)
            cacheDir = context.getExternalCacheDir();
        else
            cacheDir = context.getCacheDir();
        return cacheDir.getPath();
    }

    public static File getCacheFile(Context context) {
        File cacheDir = null;
        if (context.getExternalCacheDir() != null)
            cacheDir = context.getExternalCacheDir();
        else
            cacheDir = context.getCacheDir();
        return new File(cacheDir.getPath());
    }

    /**
     * 保存文件
     *
     * @param data     数据
     * @param fileDir  文件目录
     * @param fileName 文件名
     */
    public static File saveFile(byte[] data, String fileDir, String fileName) {
        // Returns the written file, or null when creating, writing or closing the buffered stream
        // throws. The buffered stream is closed first so its buffer is flushed into fos before fos
        // is closed.
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(fileDir);
            if (!dir.exists() || dir.isDirectory()) {
                dir.mkdirs();
            }
            file = new File(fileDir + "/" + fileName);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    // A failed close of the buffered stream may leave bytes unwritten, so no file
                    // is reported.
                    file = null;
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return file;
    }

    public static synchronized void writeToFile(Context context, char level, String tag, String msg) {
    }

    private static void writeLogEntry(Context context, char level, String tag, String msg) {
        String fileName = getCacheFileDir(context) + "/log_" + dateFormat.format(date) + ".log";
        String logEntry = "";
        logEntry += dateFormat.format(new Date());
        logEntry += " ";
        logEntry += level;
        logEntry += " ";
        logEntry += tag;
        logEntry += " ";
        logEntry += msg;
        logEntry += "\n";
        File file = new File(fileName);
        // Append mode lets entries pile up in the same file. try-with-resources closes the writer
        // and the stream even when writing fails.
        try (FileOutputStream fos = new FileOutputStream(file, true);
             BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos))){
            bw.write(logEntry);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File convertResponse(Response response, String path, String filename) throws Throwable {
        String url = response.request().url().toString();
        if (TextUtils.isEmpty(path)) {
            // An empty path falls back to OkGo's default download folder on external storage. An
            // empty name falls back to the name OkGo derives from the response headers and URL.
            path = Environment.getExternalStorageDirectory() + FileConvert.DM_TARGET_FOLDER;
        }
        if (TextUtils.isEmpty(filename)) {
            filename = HttpUtils.getNetFileName(response, url);
        }
        //创建文件夹
        File dir = new File(path);
        IOUtils.createFolder(dir);

        //创建文件
        File file = new File(dir, filename);
        // Canonical paths resolve ".." segments and links, so a name such as "../x" is refused
        // before anything is deleted or written.
        if (!isInsideDir(dir, file)) {
            throw new IOException("Invalid file name: " + filename);
        }
        // Any existing file or folder of that name is removed so the copy starts from an empty
        // file.
        IOUtils.delFileOrFolder(file);

        //开始转换
        byte[] buffer = new byte[8192];
        int len = 0;
        InputStream is = null;
        FileOutputStream os = null;
        try {
            ResponseBody body = response.body();
            // A missing body returns null after the folder has been created and any old file
            // removed.
            if (body == null) return null;

            is = body.byteStream();
            long total = body.contentLength();
            Progress progress = new Progress();
            progress.totalSize = total;
            progress.fileName = filename;
            progress.filePath = file.getAbsolutePath();
            progress.status = Progress.LOADING;
            progress.url = url;
            progress.tag = url;

            os = new FileOutputStream(file);
            // The body is copied in 8 KB chunks until read returns -1. Both streams are closed
            // quietly whether the copy succeeds or throws.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            return file;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Adding the separator stops a sibling such as /a/bc from passing as inside /a/b. The
        // folder itself does not count as inside.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    public static String getFileMD5(File file) {
        // Returns null for anything that isn't a regular file, or when reading or hashing throws.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // BigInteger drops leading zeros, so the hex string is shorter than 32 characters when the
        // digest starts with zero bits.
        return bigInt.toString(16);
    }

    public static long getFileLength(File file) {
        return file.exists() && file.isFile() ? file.length() : 0;
    }

    public static String getFileSize(long total) {
        if (total < 1024) {
            return String.valueOf(total) + "B";
        } else if (total <= _1_KB) {
            // The division is on longs, so the fraction is dropped before the float conversion.
            // 1536 gives "1.0KB", 1048576 gives "1024.0KB" and 3000000 gives "2.0MB".
            float temp = total / 1024;
            return temp + "KB";
        } else {
            float temp = total / 1024 / 1024;
            return temp + "MB";
        }
    }

    public static void saveBitmap(Bitmap bmp,File file) throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // Writes JPEG at quality 100, replacing any earlier content of the file.
        bmp.compress(Bitmap.CompressFormat.JPEG,100,bos);
        bos.flush();
        bos.close();
    }

    public static void saveSplash(Bitmap bmp,Context context,String splashImgUrl) throws IOException{
        String lastSplashUrl=(String) PreferenceMgr.get("splash_img_url","");
        // The stored URL acts as the cache key, so an unchanged URL leaves the current image in
        // place.
        if(lastSplashUrl.equals(splashImgUrl)){
            return;
        }
        String fileDir=getCacheFileDir(context)+"/splash";
        File dir=new File(fileDir);
        if(!dir.exists()){
            dir.mkdirs();
        }else {
            deleteSplash(context);
        }
        // The name carries the current time in seconds. The URL is stored only after the image has
        // been written, so a failed write never records the new URL.
        File file=new File(fileDir,"splash_img"+System.currentTimeMillis()/1000+".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bmp.compress(Bitmap.CompressFormat.JPEG,100,bos);
        bos.flush();
        bos.close();
        PreferenceMgr.put("splash_img_url",splashImgUrl);
    }

    public static void deleteSplash(Context context){
        // The key is cleared before any file is removed, so the next saveSplash writes again even
        // if deletion stops part way.
        PreferenceMgr.put("splash_img_url","");
        String fileDir=getCacheFileDir(context)+"/splash";
        File dir=new File(fileDir);
        if(dir.exists()&& dir.isDirectory()){
            for(File file:dir.listFiles()){
                if(file.isFile()){
                    file.delete();
                }
            }
        }
    }

    public static File getSplash(Context context){
        String fileDir=getCacheFileDir(context)+"/splash";
        File dir=new File(fileDir);
        if(dir.exists()&& dir.isDirectory()){
            // Returns the first regular file in listFiles order. With none, the stored URL is
            // cleared so the next saveSplash writes a fresh image.
            for(File file:dir.listFiles()) {
                if (file.isFile()) {
                    return file;
                }
            }
        }
        PreferenceMgr.put("splash_img_url","");
        return null;
    }
}
