/*
 * Fetches a temporary OSS token from the backend through MiscService and turns it into shared
 * state. init builds an OSS client from the token and keeps both the client and the token in
 * static fields, which getOss and getTokenInfo return; both are null until a token arrives.
 * initLocalOssDomain instead derives the public bucket domain from the token's endpoint and bucket
 * and writes it to PreferenceMgr under oss_domain, where ImgLoader reads it. Both run the request
 * off the main thread and report through InitListener on the main thread.
 */
package cn.welverex.commom.util;

import android.content.Context;
import android.util.Log;

import cn.welverex.commom.entity.OssTokenInfo;
import cn.welverex.commom.mvp.model.api.MiscService;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OSSUtil {

    /**
     * These fields are process-wide and replaced by each successful init, so readers should wait
     * for the listener's onComplete before using them.
     */
    private static OSS oss;
    private static OssTokenInfo tokenInfo;

    public static void init(final Context context, InitListener listener) {

        // Only the subscribeOn closest to the source decides where the request runs, so the call
        // happens on the io scheduler; observeOn brings every callback back to the main thread.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(MiscService.class)
                .getOssToken()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OssTokenInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OssTokenInfo value) {
                        // STS credentials, with the key id, secret and security token all taken
                        // from the same response.
                        OSSStsTokenCredentialProvider credentialProvider =
                                new OSSStsTokenCredentialProvider(value.getAccessKeyId(),
                                        value.getAccessKeySecret(), value.getSecurityToken());

                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15000); // 连接超时15秒
                        conf.setSocketTimeout(15000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        // Turns on the OSS SDK's own logging each time a client is built.
                        OSSLog.enableLog();

                        // Both fields are set before the listener is told, so a listener that
                        // calls getOss or getTokenInfo sees the new values.
                        tokenInfo = value;
                        oss = new OSSClient(context, value.getEndPoint(), credentialProvider, conf);
                        if (listener != null) {
                            // Success is signaled from onNext, once per token received, not from
                            // onComplete.
                            listener.onComplete(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // On failure the static fields keep whatever an earlier successful
                            // call stored.
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static OSS getOss() {
        return oss;
    }

    public static OssTokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public static void initLocalOssDomain(final Context context, InitListener listener) {
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(MiscService.class)
                .getOssToken()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OssTokenInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OssTokenInfo value) {
                        // Picks the scheme by which prefix the endpoint contains and strips it;
                        // with neither prefix, the endpoint is kept as is and http is assumed. For
                        // an endpoint with the https prefix and host E, and bucket B, the stored
                        // value is the https prefix, B, a dot, E and a trailing slash.
                        String endpoint = value.getEndPoint();
                        int https = endpoint.indexOf("http://");
                        int http = endpoint.indexOf("https://");
                        String protocol = "http://";
                        if (https >= 0) {
                            protocol = "http://";
                            endpoint = endpoint.replace("http://", "");
                        } else if (http >= 0){
                            protocol = "https://";
                            endpoint = endpoint.replace("https://", "");
                        }
                        String ossDomain = String.format("%s%s.%s/", protocol, value.getBucket(), endpoint);
                        // The trailing slash matters because ImgLoader appends its path directly
                        // after this value.
                        PreferenceMgr.put("oss_domain", ossDomain);
                        Log.d("OSS_DOMAIN ", ossDomain);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Here completion, not onNext, signals success, so the listener runs only
                        // after the domain was written. If the stream ends without a value, it
                        // still reports true with nothing stored.
                        if (listener != null) {
                            listener.onComplete(true);
                        }
                    }
                });
    }

    /**
     * Every call in this class passes true to onComplete; failures arrive through onError.
     */
    public interface InitListener {
        void onComplete(boolean isSuccess);

        void onError(Throwable e);
    }
}
