package com.zchu.rxcache.data;

import io.reactivex.functions.Function;

/**
 * Stand-in for RxCache's CacheResult (library not served here): one value emitted by a cache
 * strategy, taken either from the cache or from the remote source.
 */
public class CacheResult<T> {

    private final T data;

    public CacheResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /** Unwraps a CacheResult into its data, for {@code Observable.map}. */
    public static class MapFunc<T> implements Function<CacheResult<T>, T> {
        @Override
        public T apply(CacheResult<T> result) {
            return result.getData();
        }
    }
}
