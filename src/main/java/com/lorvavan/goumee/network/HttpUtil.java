package com.lorvavan.goumee.network;

import android.content.Context;
import android.text.TextUtils;

import com.brilavik.mvvmframework.utils.PreferenceHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit HttpService. The server is the app's own API base
 * (https://api.example/api/) unless the system property "goumee.server" names another; only when it
 * is given, requests to any other host (the absolute third-party URLs in HttpService) go to that
 * server with their path kept and the old host in "X-Original-Host". Every request carries the
 * saved login token when it is sent to that server.
 */
public class HttpUtil {
    private static HttpUtil instance;
    private final HttpService httpService;

    private HttpUtil() {
        final String setting = System.getProperty("goumee.server");
        // HttpUrl.get throws on a malformed property, which fails the first getInstance. Retrofit
        // also rejects a base URL whose path does not end in "/".
        final HttpUrl server = HttpUrl.get(setting != null ? setting : "https://api.example/api/");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                HttpUrl url = request.url();
                // Only when the property is set: a request for another host keeps its own path,
                // e.g. "/x/y". It goes to the server's scheme, host and port, not under its
                // "/api/" base.
                if (setting != null && !url.host().equals(server.host())) {
                    builder.url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                            .header("X-Original-Host", url.host());
                }
                String token = PreferenceHelper.getIntance().readString("token");
                // With the property set, the token goes on every request; otherwise only on
                // requests to the API host. An empty token, as after logout, sends no header.
                if (!TextUtils.isEmpty(token) && (setting != null || url.host().equals(server.host()))) {
                    builder.header("Authorization", "Token " + token);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        httpService = new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HttpService.class);
    }

    public static synchronized HttpUtil getInstance(Context context) {
        // Built once, under the class lock. Later calls share the same client and token
        // interceptor.
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public HttpService sendRequest() {
        return httpService;
    }
}
