/*
 * OkHttp interceptor that reacts to a 401 response by asking the token-reset endpoint, through a
 * separate OkGo POST, for a new token. On success it stores the new token and replays the original
 * request with it. On some failures it posts a login prompt on EventBus with the tag
 * "app//to_login". Login, logout, registration, password and a few config URLs pass through
 * untouched. checkSendTime keeps lastSendTime across calls so that prompts are posted at most once
 * per 3 seconds.
 */
package cn.welverex.commom.core;

import android.text.TextUtils;

import cn.welverex.commom.net.DomainManager;
import cn.welverex.commom.util.PreferenceMgr;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class TokenInterceptor implements Interceptor {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    private long lastSendTime = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The request is sent first, because all token handling depends on the response code.
        Response response = chain.proceed(request);
        String path = request.url().toString();

        // This is a substring test on the full URL, so any URL containing one of these fragments
        // skips token handling.
        if (path.contains("business/v2/auth/login")
                || path.contains("business/v1/auth/logout")
                || path.contains("business/v1/config/messages")
                || path.contains("business/v1/user/registers")
                || path.contains("business/v1/user/passwords")
                || path.contains("business/v1/user/cids/")
                ) {
            //不处理
            return response;
        }

        //token 失效
        if (response.code() == 401) {
            Boolean isSplashAd = (Boolean) PreferenceMgr.get("splash_ad", false);
            String token = (String) PreferenceMgr.get("token","");
            // With no stored token and splash_ad set, the request is not retried and only the
            // login prompt is posted, throttled.
            if("".equals(token) && isSplashAd) {
                    if (checkSendTime()) {
                        EventBus.getDefault().post("用户凭证已失效,请重新登录",  "app//to_login");
                    }
                    return response;
            }

            try {
                // The stored token is sent as the "token" header of the reset request.
                String refreshToken = (String) PreferenceMgr.get("token", "");
                PostRequest rfTokenRequest = (PostRequest) ((PostRequest) OkGo.post(DomainManager.getDomain() + "business/v1/auth/tokens/reset")
                        .headers("ws-client", "app"))
                        .headers("token", refreshToken);

                // Runs synchronously inside this interceptor call, so the original call waits for
                // the reset.
                Response rfTokenResponse = rfTokenRequest.execute();
                String resultStr = rfTokenResponse.body().string();
                JSONObject jObj = new JSONObject(resultStr);
                int code = jObj.getInt("code");
                String message = jObj.getString("message");
                Timber.d( "ArmsHttpLog-rfToken code="+code);

               // Code 201 means the token was renewed; the "refreshToken" from data replaces the
               // stored "token", and the replayed response is returned as is.
               if(code == 201){
                   JSONObject dataJsonObj = jObj.getJSONObject("data");
                   refreshToken = dataJsonObj.getString("refreshToken");
                   PreferenceMgr.put("token", refreshToken);
                   Request refreshRequest = chain.request().newBuilder()
                           .removeHeader("token")
                           .header("token", refreshToken)
                           .build();
                   // 想再次请求，需要先close掉之前的响应
                   response.body().close();
                  return chain.proceed(refreshRequest);
               }

                if (TextUtils.isEmpty(message)) {
                    message = "鉴权信息已失效";
                }

                // Only these three codes post a prompt; for any other code the original 401
                // response is returned silently.
                if (code == 10016 // 已在别处登录,
                        || code == 10017 // 重复登录
                        || code == 10018 // 令牌不存在
                // 特定情况处理，可根据其他业务 code者添加
                ) {
                    if (checkSendTime()) {
                        EventBus.getDefault().post(message, "app//to_login");
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a network error or a missing JSON key, is only printed, and
                // the original 401 response is returned.
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * 两次请求时间间隔 超过3秒 才会重作处理
     */
    private synchronized boolean checkSendTime() {
        // Example: calls at 0 ms and 2000 ms give true then false; a call at 3001 ms gives true
        // again.
        boolean result = false;
        if (System.currentTimeMillis() - lastSendTime > 3000) {
            lastSendTime = System.currentTimeMillis();
            result = true;
        }
        return result;
    }

}
