package com.android.room.net.client;

import android.os.Handler;
import android.os.Looper;

import com.android.room.net.UrlInterceptor;
import com.android.room.net.UrlPathType;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for all calls. UrlInterceptor points each request at the host its url_type header
 * names; the Gson converter parses the WeChat replies, the backend calls take the raw body.
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UrlInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(UrlPathType.BaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Replies on the main thread, as Retrofit does on Android (callers set LiveData)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
