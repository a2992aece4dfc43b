/*
 * Rewrites every outgoing request to carry client, token, user-agent, app and device headers, and
 * forces a cache-only answer when the device is offline. Responses pass through unchanged.
 */
package cn.welverex.commom.core;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebSettings;

import cn.welverex.commom.util.AppUtils;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.res.R;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Used for each request to read the WebView user agent, the app version and the network state.
     */
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }


    /**
     * 这里可以提供一个全局处理http请求和结果的监听
     *
     * @param httpResult 服务器响应结果串
     * @param response   服务器响应结果
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }

    /**
     * 这里可以先一步处理并决定返回一个新的 {@link Request},以此来达到修改 {@link Request} 的目的
     * 比如全局添加 Token
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Builds from chain.request(). header() replaces any value already set under the same
        // name, and a missing stored token is sent as an empty string. User-Agent becomes the
        // WebView default followed by " lzm-version/" and the version name, and phoneModel is
        // BRAND, a space, a slash and MODEL.
        Request newRequest = chain.request().newBuilder()
                .header("ws-client", "app")
                .header("token", (String) PreferenceMgr.get("token", ""))
                .header("User-Agent", String.format("%s lzm-version/%s", WebSettings.getDefaultUserAgent(context), AppUtils.getAppVersionName(context)))
                .header("appVersion", String.valueOf(AppUtils.getAppVersionName(context)))
                .header("systemVersion", Build.VERSION.RELEASE)
                .header("phoneModel", String.format("%s /%s", android.os.Build.BRAND, Build.MODEL)).
                        build();
        // When offline, FORCE_CACHE makes OkHttp answer only from its cache, or with a 504 if
        // nothing is stored, and a snackbar tells the user.
        if (!AppUtils.checkNetworkConnect(context)) {
            newRequest = newRequest.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            ArmsUtils.snackbarText(ResUtil.str(R.string.network_not_available));
        }

        return newRequest;
    }


}
