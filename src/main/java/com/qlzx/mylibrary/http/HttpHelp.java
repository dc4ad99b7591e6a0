/*
 * Builds one Retrofit client over OkHttp with fixed connect, read and write timeouts, Gson
 * conversion and RxJava call adapters. getInstance reads the address on every call, makes it end
 * in a slash and rebuilds only when it differs from the cached one; it is synchronized so
 * concurrent callers share one instance per address.
 */
package com.qlzx.mylibrary.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's server. The server address is the system property
 * {@value #BASE_URL_PROPERTY} (default {@value #DEFAULT_BASE_URL}); a changed property takes
 * effect on the next {@link #getInstance()}.
 */
public class HttpHelp {

    public static final String BASE_URL_PROPERTY = "qizx.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static HttpHelp instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private HttpHelp(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpHelp getInstance() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Retrofit rejects a base URL whose path does not end in a slash, so ".../api" becomes
        // ".../api/".
        if (!url.endsWith("/")) {
            url += "/";
        }
        // Holders of an earlier instance keep its client and old address after a rebuild.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new HttpHelp(url);
        }
        return instance;
    }

    public static Retrofit getRetrofit(Context context) {
        return getInstance().retrofit;
    }

    /**
     * Services made here keep this instance's base URL even after getInstance switches to another
     * address.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
