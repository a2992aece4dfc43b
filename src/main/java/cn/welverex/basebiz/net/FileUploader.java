/*
 * Uploads local files to an OSS bucket through the OSS Android SDK and reports the resulting
 * public URL. There are two independent paths, and both share the oss client and tokenInfo fields
 * taken from OSSUtil. uploadFileNew re-initialises OSSUtil, then uploads a list of paths one after
 * another and reports each success to an UploadCallback. uploadFile uploads one file under a
 * caller-chosen key and reports to the UploadListener set beforehand. Every successful upload
 * turns the endpoint and bucket from tokenInfo into a URL of the form scheme, bucket, endpoint,
 * key; the task field holds only the latest upload, which cancel stops.
 */
package cn.welverex.basebiz.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import cn.welverex.commom.entity.OssTokenInfo;
import cn.welverex.commom.util.OSSUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

public class FileUploader {

 /**
 * 设置上传回调
 */
public interface UploadCallback {

    /**
     * 上传过程中的进度，进度条使用
     *
     * @param currentSize 已经上传大小
     * @param totalSize   总大小
     */
    void onProgress(long currentSize, long totalSize);

    /**
     * 上传成功回调
     *
     * @param url 已上传文件的位置
     */
    void onSuccess(String url);

    /**
     * 上传失败回调
     *
     * @param error 失败原因
     */
    void onFail(Throwable error);
}

    /**
     * Object key pattern: the first %s is the day as yyyyMMdd and the second is the current time
     * in milliseconds, both filled in by getKey.
     */
    private static final String KEY_UPLOADIMG = "business/prop/services/%s/%s";
    /**
     * Used only to initialise OSSUtil.
     */
    private Context context;
    /**
     * Client and token are copied from OSSUtil after a successful init; both upload paths read
     * them, so they must be set before onUploadFile or onUploadFile2 runs.
     */
    OSS oss ;
    OssTokenInfo tokenInfo ;
    /**
     * Receives results for the single-file uploadFile path only; it may stay null, in which case
     * results are dropped.
     */
    private UploadListener listener ;
    /**
     * Handle of the most recently started upload; each new upload overwrites it.
     */
    private OSSAsyncTask task;

    /**
     * Result listener for uploadFile: onComplete carries the URL on success, and "oss error" or an
     * empty string on failure.
     */
    public interface UploadListener{
        void onComplete(boolean success , String url) ;
        void onProgress(long currentSize, long totalSize) ;
    }

    public FileUploader(Context context){
        this.context = context ;
    }

    /**
     * Must be called before uploadFile for that upload's outcome to be reported.
     */
    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps OSSUtil.init in a Single so its listener result becomes a success or an error; the
     * returned Disposable is not kept. pictureList is consumed, because entries are removed as
     * their uploads start.
     */
    @SuppressLint("CheckResult")
    public void uploadFileNew(List<String> pictureList , UploadCallback callback) {
        // The OSS client and token are refreshed on every call, even if OSSUtil already holds
        // them.
        Single.<String>create(emitter -> OSSUtil.init(context, new OSSUtil.InitListener() {
            @Override
            public void onComplete(boolean isSuccess) {
                if (isSuccess){
                    oss = OSSUtil.getOss() ;
                    tokenInfo = OSSUtil.getTokenInfo() ;
                    emitter.onSuccess("success");
                } else {
                    // An unsuccessful init without an exception is turned into a generic error so
                    // the observer's onError still fires.
                    emitter.onError(new Throwable("oss error"));
                }
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    // The later observeOn wins, so onSuccess and onError here run on the Android
                    // main thread.
                    @Override
                    public void onSuccess(String o) {
                        // Uploads start only after init has filled oss and tokenInfo.
                        onUploadFile2(pictureList , callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An init failure is reported once and no file is uploaded.
                        callback.onFail(e);
                    }
                });

    }

    /**
     * Uploads the head of pictureList and, on success, recurses to upload the next one, so files
     * go strictly one at a time in list order. A failure ends the chain and leaves the paths not
     * yet started in the list. There is no final all-done callback; callers see one onSuccess per
     * file.
     */
    private void onUploadFile2(List<String> pictureList ,UploadCallback callback) {
        // An empty list ends the recursion silently; this is also how the chain stops after the
        // last file.
        if (pictureList.size() <= 0) return;
        // The head is removed before the upload starts, so the recursive call sees only the
        // remaining paths; the list must be mutable.
        String wholePath = pictureList.get(0);
        pictureList.remove(0);
        // The key is generated at upload time, so each file gets its own timestamp.
        String key = getKey() ;

        PutObjectRequest putObjectRequest = new PutObjectRequest(tokenInfo.getBucket(),
                key, wholePath);
        // Progress is per file: totalSize is the size of the current file, not of the whole list.
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            if (callback != null) {
                callback.onProgress(currentSize, totalSize);
            }
        });
        task = oss.asyncPutObject(putObjectRequest,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (callback != null) {
                            String url = "";
                            // The endpoint's scheme is detected so the bucket can be inserted
                            // after it as a subdomain.
                            int indexHttp = tokenInfo.getEndPoint().indexOf("http://");
                            int indexHttps = tokenInfo.getEndPoint().indexOf("https://");
                            String header = "http://";
                            String endpoint = "";
                            if (indexHttp >= 0) {
                                header = "http://";
                                endpoint = tokenInfo.getEndPoint().replace("http://", "");
                            } else if (indexHttps >= 0) {
                                header = "https://";
                                endpoint = tokenInfo.getEndPoint().replace("https://", "");
                            } else {
                                endpoint = tokenInfo.getEndPoint();
                            }
                            url = String.format("%s%s.%s/%s",
                                    header, tokenInfo.getBucket(), endpoint, key);
                            callback.onSuccess(url);
                            // The next upload starts only after this file's success has been
                            // reported.
                            onUploadFile2(pictureList ,callback);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request,
                                          ClientException clientException,
                                          ServiceException serviceException) {
                        if (callback != null) {
                            // When both are present, the server-side error is chosen over the
                            // client-side one as the cause.
                            callback.onFail(new Throwable(serviceException != null ? serviceException : clientException));
                        }
                    }
                });

    }

    /**
     * Uploads a single file under the given key. If OSSUtil has no client or token yet, it
     * initialises OSSUtil and calls itself again, which re-reads the fresh values; an init failure
     * is reported as onComplete(false, "oss error").
     */
    public void uploadFile(String key , String filePath) {
        oss = OSSUtil.getOss() ;
        tokenInfo = OSSUtil.getTokenInfo() ;
        if (oss == null || tokenInfo == null){
            OSSUtil.init(context, new OSSUtil.InitListener() {
                @Override
                public void onComplete(boolean isSuccess) {
                    if (isSuccess){
                        // The retry re-reads OSSUtil, which should now hold the client and token.
                        uploadFile(key , filePath);
                    }else {
                        if (listener != null){
                            listener.onComplete(false , "oss error");

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (listener != null){
                        listener.onComplete(false , "oss error");

                    }
                }
            });
        }else {
            // Fast path: the cached client and token are reused without re-initialising.
            onUploadFile(key , filePath );
        }
    }

    /**
     * Does the same upload and URL building as onUploadFile2, but for one file; it reports to
     * listener instead of a callback and fails with an empty URL string.
     */
    private void onUploadFile(String key , String filePath){
        PutObjectRequest putObjectRequest = new PutObjectRequest(tokenInfo.getBucket(),
                key, filePath);
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            if (listener != null){
                listener.onProgress(currentSize , totalSize);
            }
        });
        task = oss.asyncPutObject(putObjectRequest,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (listener != null){
                            String url = "" ;
                            int indexHttp = tokenInfo.getEndPoint().indexOf("http://");
                            int indexHttps = tokenInfo.getEndPoint().indexOf("https://");
                            String header = "http://";
                            String endpoint = "";
                            if (indexHttp >= 0){
                                header = "http://" ;
                                endpoint = tokenInfo.getEndPoint().replace("http://", "") ;
                            }else if (indexHttps >= 0){
                                header = "https://";
                                endpoint = tokenInfo.getEndPoint().replace("https://", "");
                            }else {
                                endpoint = tokenInfo.getEndPoint() ;
                            }
                            url = String.format("%s%s.%s/%s",
                                    header, tokenInfo.getBucket(), endpoint, key );
                            // Logged only when a listener is set, because the whole success branch
                            // sits inside the null check.
                            Log.d("OSS UPLOAD SUCCESS ", url );
                            listener.onComplete(true , url);

                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        if (listener != null){
                            // The failure reason is not passed on; callers only get false and an
                            // empty string.
                            listener.onComplete(false , "");
                        }
                    }
                });

    }

    /**
     * Only the most recent upload can be cancelled; in a list upload, earlier files have already
     * finished before the next one starts.
     */
    public void cancel(){
        if (task != null){
            task.cancel();
        }
    }

    /**
     * Example: a file uploaded at millisecond T on day D gets the key
     * "business/prop/services/D/T", with D formatted as yyyyMMdd.
     */
    private String getKey() {
        return String.format(KEY_UPLOADIMG, new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()), String.valueOf(System.currentTimeMillis()));
    }

}
