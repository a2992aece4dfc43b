package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for OkGo 3.x's request builder (library not served here). Collects headers, params,
 * a tag and a converter, then sends the request through OkGo's OkHttpClient: execute() runs it
 * synchronously and returns the raw okhttp3.Response, execute(Callback) enqueues it and delivers
 * onSuccess/onError on the main thread, adapt().execute() runs it synchronously through the
 * converter. As in OkGo, HTTP 404 and 5xx are errors; other codes are converted and reported as
 * success.
 *
 * @param <T> the converted body type
 * @param <R> the concrete request type returned by the builder methods
 */
public abstract class Request<T, R extends Request> {

    private static final String TAG = "OkGo";
    private static Handler mainHandler;

    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return self();
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    /** Builds the okhttp3 request (method, URL, body); headers and tag are added by the caller. */
    protected abstract okhttp3.Request.Builder generateRequest();

    private okhttp3.Call newCall() throws IOException {
        okhttp3.Request.Builder builder;
        try {
            builder = generateRequest();
        } catch (IllegalArgumentException e) {
            throw new IOException("Bad request url: " + url, e);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /** Runs the request on the calling thread and returns the raw response. */
    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    /** Runs the request on the calling thread through the converter set with converter(). */
    public Call<T> adapt() {
        return new Call<T>() {
            @Override
            public Response<T> execute() throws Exception {
                okhttp3.Response raw = null;
                try {
                    raw = Request.this.execute();
                    if (isHttpError(raw.code())) {
                        raw.close();
                        return Response.error(raw);
                    }
                    T body = converter == null ? null : converter.convertResponse(raw);
                    return Response.success(body, raw);
                } catch (Throwable e) {
                    Log.w(TAG, "Request failed: " + url, e);
                    if (raw != null) {
                        raw.close();
                    }
                    return Response.error(raw);
                }
            }
        };
    }

    /** Enqueues the request; the callback hears the outcome on the main thread. */
    public void execute(final Callback<T> callback) {
        okhttp3.Call call;
        try {
            call = newCall();
        } catch (IOException e) {
            Log.w(TAG, "Request failed: " + url, e);
            deliverError(callback, null);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                Log.w(TAG, "Request failed: " + url, e);
                deliverError(callback, null);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                try {
                    if (isHttpError(raw.code())) {
                        deliverError(callback, raw);
                        return;
                    }
                    final T body = callback.convertResponse(raw);
                    final Response<T> response = Response.success(body, raw);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (Throwable e) {
                    Log.w(TAG, "Converting the response failed: " + url, e);
                    deliverError(callback, raw);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static boolean isHttpError(int code) {
        return code == 404 || code >= 500;
    }

    private void deliverError(final Callback<T> callback, okhttp3.Response raw) {
        final Response<T> response = Response.error(raw);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
            }
        });
    }

    private static synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
