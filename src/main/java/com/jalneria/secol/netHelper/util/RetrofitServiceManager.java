/*
 * Process-wide holder of three Retrofit instances. One serves calls signed by AuthInterceptor
 * against ApiConfig.LOGIN_SERVICE_URL, and two share the AppAuthInterceptor setup for
 * ApiConfig.APP_URL and ApiConfig.UPLOAD_URL. Each instance uses Gson conversion and RxJava 1 call
 * adapters. The create methods hand out service proxies bound to the instance current at the time
 * of the call, and the reset methods replace the app or upload instance with one for a new base
 * URL.
 */
package com.jalneria.secol.netHelper.util;

import com.jalneria.secol.global.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceManager {

    private static final int DEFAULT_TIME_OUT = 10;
    private static final int DEFAULT_READ_TIME_OUT = 10;

    private OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();   //okhttp3构建者
    private OkHttpClient.Builder mAppBuilder;
    private Retrofit mLoginRetrofit, mAppRetrofit, mUploadRetrofit;

    private RetrofitServiceManager() {

        mBuilder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);//设置链接超时
        mBuilder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS); //设置读的超时时间
        mBuilder.addInterceptor(new AuthInterceptor());
        // OkHttp runs application interceptors in the order they are added, so signing happens
        // once and RetryIntercepter resends the already signed request. With 2, a call is tried at
        // most twice.
        mBuilder.addInterceptor(new RetryIntercepter(2));

        mAppBuilder = new OkHttpClient.Builder();   //okhttp3构建者

        mAppBuilder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);//设置链接超时
        mAppBuilder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS); //设置读的超时时间
        mAppBuilder.addInterceptor(new AppAuthInterceptor());
        mAppBuilder.addInterceptor(new RetryIntercepter(2));


        mLoginRetrofit = new Retrofit.Builder().client(mBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.LOGIN_SERVICE_URL)
                .build();

        mAppRetrofit = new Retrofit.Builder().client(mAppBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.APP_URL)
                .build();

        // Built from mAppBuilder again, so upload calls use the same timeouts and interceptor
        // objects as app calls.
        mUploadRetrofit = new Retrofit.Builder().client(mAppBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.UPLOAD_URL)
                .build();
    }

    private static class SingletonHolder {
        /**
         * Created by class initialisation on the first getInstance call, once per process.
         */
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     */
    public <T> T loginCreate(Class<T> service) {
        return mLoginRetrofit.create(service);
    }
    public <T> T appCreate(Class<T> service){

        return mAppRetrofit.create(service);
    }
    public <T> T uploadCreate(Class<T> service){

        return mUploadRetrofit.create(service);
    }
    /**
     * Service proxies created before this call keep the previous base URL, so callers must call
     * uploadCreate again to reach the new one. Retrofit rejects a base URL whose path does not end
     * in '/'.
     */
    public void resetUploadBaseUrl(String baseUrl){

        mUploadRetrofit = new Retrofit.Builder().client(mAppBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }
    /**
     * As with uploads, proxies from earlier appCreate calls keep pointing at the old base URL.
     */
    public void resetAppBaseUrl(String baseUrl){

        mAppRetrofit = new Retrofit.Builder().client(mAppBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }
}
