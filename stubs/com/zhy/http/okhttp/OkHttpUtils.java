/*
 * Stand-in for zhy okhttputils (com.zhy.http.okhttp.OkHttpUtils), which no registry serves: a
 * multipart form POST through OkHttp, as post().url().addParams().addFile().build().execute().
 * Like the app's HttpUtil, when the server setting (system property goumee.server) is given, a URL
 * whose host is not its host goes to that server instead, with the same path and the old host in
 * the X-Original-Host header.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.utils.MyCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds one multipart POST per builder and sends it on a single shared OkHttp client; the library
 * sends a urlencoded form when no file is added, but this stub always sends multipart.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private String url;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addParams(String key, String value) {
            body.addFormDataPart(key, value == null ? "" : value);
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            // Every file part is typed application/octet-stream here, whereas the library guesses
            // the type from the file name.
            body.addFormDataPart(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file));
            return this;
        }

        public RequestCall build() {
            HttpUrl target = HttpUrl.get(url);
            String setting = System.getProperty("goumee.server");
            HttpUrl server = setting == null ? null : HttpUrl.get(setting);
            Request.Builder request = new Request.Builder();
            if (server != null && !target.host().equals(server.host())) {
                request.header("X-Original-Host", target.host());
                target = target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            }
            return new RequestCall(request.url(target).post(body.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /** Sends the request; the callback runs on the main thread. */
        public void execute(final MyCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        response.close();
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    final String text = response.body().string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(text, 0);
                        }
                    });
                }
            });
        }
    }
}
