package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3.x's model.Response (library not served here): the converted body and the
 * HTTP status code (-1 when no response arrived).
 */
public final class Response<T> {

    private final T body;
    private final int code;

    private Response(T body, okhttp3.Response raw) {
        this.body = body;
        this.code = raw == null ? -1 : raw.code();
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, raw);
    }

    public static <T> Response<T> error(okhttp3.Response raw) {
        return new Response<>(null, raw);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }
}
