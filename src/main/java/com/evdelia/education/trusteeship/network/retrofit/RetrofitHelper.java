/*
 * One lazily created helper holds a single OkHttpClient with HeaderInterceptor. Every Retrofit it
 * builds shares that client, so connections and the header step are reused across base URLs.
 */
package com.evdelia.education.trusteeship.network.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance of a base URL: OkHttp with the request headers, Gson replies
 * and RxJava2 observables.
 */
public class RetrofitHelper {

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HeaderInterceptor())
            .build();

    private RetrofitHelper() {
    }

    /**
     * The holder class loads on the first getInstance call, which makes creation lazy and
     * thread-safe without locks.
     */
    private static class Singleton {
        static final RetrofitHelper INSTANCE = new RetrofitHelper();
    }

    public static RetrofitHelper getInstance() {
        return Singleton.INSTANCE;
    }

    public Retrofit getRetrofit(String baseUrl) {
        // A new Retrofit is built on every call, so keep the result rather than rebuilding it per
        // request.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
