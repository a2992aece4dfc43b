package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for MVPArms' AppComponent (library not served here): the app-wide services that the
 * per-screen Dagger components depend on ({@code dependencies = AppComponent.class}). It is
 * implemented by hand in {@link AppComponentImpl}; no annotation processing is needed.
 */
public interface AppComponent {
    Application application();

    /** The activity stack. */
    AppManager appManager();

    /** Retrofit services over the configured OkHttpClient. */
    IRepositoryManager repositoryManager();

    /** Error handler that hands errors to the configured ResponseErrorListener. */
    RxErrorHandler rxErrorHandler();

    /** Image loader using the configured strategy. */
    ImageLoader imageLoader();

    Gson gson();
}
