package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for MVPArms' ClientModule (library not served here): builds the app's OkHttpClient and
 * Retrofit from the {@link GlobalConfigModule}, and declares the two configuration hooks a
 * ConfigModule passes as lambdas.
 */
public final class ClientModule {
    private static final int TIME_OUT_SECONDS = 10;

    private ClientModule() {
    }

    /** Lets the app adjust the OkHttpClient.Builder after the framework's interceptors are added. */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /** Lets the app adjust the Retrofit.Builder before the framework adds its Rx and Gson factories. */
    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /**
     * The client: 10 s connect/read timeouts, first an interceptor running the
     * {@link GlobalHttpHandler} around each call, then the configured interceptors, then the app's
     * OkhttpConfiguration hook.
     */
    public static OkHttpClient provideClient(@NonNull Application application, @NonNull GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        GlobalHttpHandler handler = config.getGlobalHttpHandler();
        if (handler != null) {
            builder.addInterceptor(new GlobalHttpHandlerInterceptor(handler));
        }
        for (Interceptor interceptor : config.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        OkhttpConfiguration configuration = config.getOkhttpConfiguration();
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    /**
     * The Retrofit: base URL and client, then the app's RetrofitConfiguration hook (so converter
     * factories it adds come first), then RxJava2CallAdapterFactory and a Gson converter.
     */
    public static Retrofit provideRetrofit(@NonNull Application application, @NonNull GlobalConfigModule config,
                                           @NonNull OkHttpClient client, @NonNull Gson gson) {
        String baseUrl = config.getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("Base URL required: call GlobalConfigModule.Builder#baseurl(String)"
                    + " in a ConfigModule's applyOptions");
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client);
        RetrofitConfiguration configuration = config.getRetrofitConfiguration();
        if (configuration != null) {
            configuration.configRetrofit(application, builder);
        }
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    /**
     * Lets the GlobalHttpHandler replace the request before it is sent, and see the response body
     * text (for textual bodies; null otherwise) and replace the response after it is received.
     */
    private static final class GlobalHttpHandlerInterceptor implements Interceptor {
        private final GlobalHttpHandler mHandler;

        GlobalHttpHandlerInterceptor(GlobalHttpHandler handler) {
            this.mHandler = handler;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = mHandler.onHttpRequestBefore(chain, chain.request());
            if (request == null) {
                request = chain.request();
            }
            Response response = chain.proceed(request);
            Response result = mHandler.onHttpResultResponse(readBody(response), chain, response);
            return result != null ? result : response;
        }

        /** Reads a textual body without consuming it, so the caller still gets the full body. */
        @Nullable
        private static String readBody(Response response) throws IOException {
            ResponseBody body = response.body();
            if (body == null || !isText(body.contentType())) {
                return null;
            }
            return response.peekBody(Long.MAX_VALUE).string();
        }

        private static boolean isText(@Nullable MediaType mediaType) {
            if (mediaType == null) {
                return true;
            }
            String type = mediaType.type().toLowerCase();
            String subtype = mediaType.subtype().toLowerCase();
            return "text".equals(type)
                    || subtype.contains("json")
                    || subtype.contains("xml")
                    || subtype.contains("html")
                    || subtype.contains("plain")
                    || subtype.contains("x-www-form-urlencoded");
        }
    }
}
