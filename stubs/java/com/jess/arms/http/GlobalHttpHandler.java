package com.jess.arms.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for MVPArms' GlobalHttpHandler (library not served here): set with
 * GlobalConfigModule.Builder#globalHttpHandler, it is called by an OkHttp interceptor around every
 * request of the app's client.
 */
public interface GlobalHttpHandler {
    /**
     * Called with the response of each call; what it returns is handed back to the caller.
     *
     * @param httpResult the response body text (textual bodies only; null otherwise)
     */
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /** Called before each call; the request it returns is the one sent. */
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
