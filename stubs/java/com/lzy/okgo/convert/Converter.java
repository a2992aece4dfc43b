package com.lzy.okgo.convert;

/**
 * Stand-in for OkGo 3.x's Converter (library not served here): turns the raw okhttp3 response
 * into the request's result type.
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
