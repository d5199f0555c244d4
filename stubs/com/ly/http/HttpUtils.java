/*
 * Stand-in for the com.ly.http helper library (not its code): a GET with HttpURLConnection off
 * the main thread, its progress and result delivered on the main looper.
 */
package com.ly.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static HttpUtils httpUtils;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    public Request get(String url) {
        return new Request(url);
    }

    public class Request {
        private final String url;
        private Object tag;

        Request(String url) {
            this.url = url;
        }

        /** Names the request in the download thread's name. */
        public Request tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public <T> void enqueue(HttpCallback<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            T cached = callback.cached();
            if (cached != null) {
                main.post(() -> callback.onSuccess(cached));
                return;
            }
            executor.execute(() -> {
                Thread.currentThread().setName("HttpUtils " + (tag != null ? tag + " " : "") + url);
                try {
                    T result = callback.parse(download(main, callback));
                    main.post(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    main.post(() -> callback.onFail(url + ": " + e));
                }
            });
        }

        private byte[] download(Handler main, HttpCallback<?> callback) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                        long current = body.size();
                        main.post(() -> callback.onLoding(total, current));
                    }
                }
                return body.toByteArray();
            } finally {
                connection.disconnect();
            }
        }
    }
}
