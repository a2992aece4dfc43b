/*
 * Shared networking helpers: negative error codes, a callback that reports either success or an
 * error, and buildReq, which adds the stored token and a client header to a request.
 */
package cn.welverex.commom.net;

import cn.welverex.commom.util.PreferenceMgr;

import com.lzy.okgo.request.base.Request;

public class ApiService {

    public static final int REDUNDANT_PARAMS = Integer.MIN_VALUE;
    public static final int JSON_ERROR = -9900;
    public static final int REQ_ERROR = -9901;
    public static final int UNKNOWN_ERROR = -9902;
    public static final int NET_ERROR = -9903;

    public interface CallBack<T> {

        void onSuccess(T t, String msg);

        void onError(int code, Throwable throwable, String message);

    }

    public static <T extends Request> T buildReq(T request) {
        // If no token is saved the header is still sent, with an empty value; the cast hands back
        // the caller's own request type so chaining can continue.
        return (T) request.headers("token", (String) PreferenceMgr.get("token", ""))
                .headers("ws-client", "app");
    }

}
