package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo 3.x's CacheEntity (library not served here): one cached response body, as
 * held by CacheManager.
 */
public class CacheEntity<T> {

    private T data;

    public T getData() {
        return data;
    }
}
