package com.jess.arms.integration;

import android.support.annotation.NonNull;

/**
 * Stand-in for MVPArms' IRepositoryManager (library not served here): hands out the Retrofit
 * service interfaces, built on the app-wide Retrofit and cached per interface.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
