/*
 * Supplies the HTTP client setup used for remote calls.
 */
package com.alvobex.dsk_smart_business;

import android.content.Context;

import com.alvobex.dsk_smart_business.data.remote.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConnSetter {
    public static final String URL = "https://bank.example/BUSINESS/";

    public static void setConnection(HttpsURLConnection connection, Context context) {
    }

    /**
     * Each call builds a new Retrofit and OkHttp client against URL, applying HeaderInterceptor to
     * every request, with 60-second connect, write and read timeouts and Gson for converting
     * bodies.
     */
    public static Retrofit setRetrofit() {

        return new Retrofit.Builder()
                .baseUrl(URL)
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new HeaderInterceptor())
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
