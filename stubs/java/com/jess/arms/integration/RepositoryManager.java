package com.jess.arms.integration;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Stand-in for MVPArms' RepositoryManager (library not served here): creates each Retrofit service
 * once from the app-wide {@link Retrofit} (built on first use) and returns the cached instance
 * afterwards.
 */
public final class RepositoryManager implements IRepositoryManager {
    private final Provider<Retrofit> mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();

    public RepositoryManager(@NonNull Provider<Retrofit> retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object cached = mRetrofitServiceCache.get(service);
        if (cached == null) {
            cached = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service, cached);
        }
        return service.cast(cached);
    }
}
