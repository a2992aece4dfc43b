package com.jess.arms.di.component;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Stand-in for the Dagger-generated DaggerAppComponent of MVPArms (library not served here),
 * written by hand: it builds the app-wide singletons from a {@link GlobalConfigModule}. The
 * OkHttpClient and Retrofit are built on the first service request.
 */
public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final Gson mGson;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final RepositoryManager mRepositoryManager;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    public AppComponentImpl(@NonNull Application application, @NonNull GlobalConfigModule config) {
        this.mApplication = application;
        this.mConfig = config;
        // Gson comes from a bare GsonBuilder. MVPArms also passes its builder to a Gson
        // configuration hook set on the GlobalConfigModule. This stub has no such hook, so the
        // shared Gson is never customized.
        this.mGson = new GsonBuilder().create();
        ResponseErrorListener listener = config.getResponseErrorListener();
        if (listener == null) {
            listener = new ResponseErrorListener() {
                @Override
                public void handleResponseError(Context context, Throwable t) {
                }
            };
        }
        this.mRxErrorHandler = RxErrorHandler.builder().with(application).responseErrorListener(listener).build();
        this.mImageLoader = new ImageLoader(config.getImageLoaderStrategy());
        this.mRepositoryManager = new RepositoryManager(this::retrofit);
    }

    private synchronized OkHttpClient okHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = ClientModule.provideClient(mApplication, mConfig);
        }
        return mOkHttpClient;
    }

    private synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = ClientModule.provideRetrofit(mApplication, mConfig, okHttpClient(), mGson);
        }
        return mRetrofit;
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }
}
