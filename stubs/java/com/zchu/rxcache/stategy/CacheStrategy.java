package com.zchu.rxcache.stategy;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.data.CacheResult;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Stand-in for RxCache's CacheStrategy (library not served here): the factory of cache
 * strategies. Only cache-and-remote is provided.
 */
public final class CacheStrategy {

    private CacheStrategy() {
    }

    /**
     * Emits the cached value first if there is one, then each remote value, saving every remote
     * value under the key. If the remote source fails after a cached value was emitted, the stream
     * completes without error; if nothing was cached, the error is passed on.
     */
    public static IObservableStrategy cacheAndRemote() {
        return new CacheAndRemote();
    }

    private static final class CacheAndRemote implements IObservableStrategy {
        @Override
        public <T> Observable<CacheResult<T>> execute(RxCache rxCache, String key, Observable<T> source, Type type) {
            return Observable.defer(() -> {
                AtomicBoolean cacheEmitted = new AtomicBoolean();
                Observable<CacheResult<T>> cached = Maybe.fromCallable(() -> rxCache.<T>load(key, type))
                        .map(data -> new CacheResult<>(data))
                        .toObservable()
                        .doOnNext(result -> cacheEmitted.set(true));
                Observable<CacheResult<T>> remote = source
                        .map(data -> {
                            rxCache.save(key, data);
                            return new CacheResult<>(data);
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<CacheResult<T>>>() {
                            @Override
                            public ObservableSource<CacheResult<T>> apply(Throwable error) {
                                return cacheEmitted.get() ? Observable.<CacheResult<T>>empty()
                                        : Observable.<CacheResult<T>>error(error);
                            }
                        });
                return Observable.concat(cached, remote);
            });
        }
    }
}
