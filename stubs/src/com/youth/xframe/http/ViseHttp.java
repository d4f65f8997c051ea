// Stand-in for the ViseHttp entry point: builds requests that run on OkHttp with one shared client.
// Its cookie jar keeps the cookies the server sets (the login session) for later calls.
package com.youth.xframe.http;

import android.content.Context;

import com.youth.xframe.XFrame;
import com.youth.xframe.http.request.DownloadRequest;
import com.youth.xframe.http.request.GetRequest;
import com.youth.xframe.http.request.PostRequest;
import com.youth.xframe.http.request.UploadRequest;
import com.youth.xframe.http.callback.UCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class ViseHttp {
    private static final Config CONFIG = new Config();
    private static OkHttpClient client;
    private static Context clientContext;

    public static Config CONFIG() {
        return CONFIG;
    }

    public static GetRequest GET(String path) {
        return new GetRequest(path);
    }

    public static PostRequest POST(String path) {
        return new PostRequest(path);
    }

    public static UploadRequest UPLOAD(String path) {
        return new UploadRequest(path, null);
    }

    public static UploadRequest UPLOAD(String path, UCallback uCallback) {
        return new UploadRequest(path, uCallback);
    }

    public static DownloadRequest DOWNLOAD(String url) {
        return new DownloadRequest(url);
    }

    /** The shared client; a new application (XFrame.init with another context) gets a new one with no cookies. */
    public static synchronized OkHttpClient getClient() {
        if (client == null || clientContext != XFrame.getContext()) {
            client = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
            clientContext = XFrame.getContext();
        }
        return client;
    }

    /** The global settings: the base URL that relative request paths are resolved against. */
    public static class Config {
        private String baseUrl;

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /** Keeps the cookies the server sets for as long as the process lives, dropping expired ones. */
    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> store = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                store.removeIf(c -> c.name().equals(cookie.name()) && c.domain().equals(cookie.domain())
                        && c.path().equals(cookie.path()));
                store.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            long now = System.currentTimeMillis();
            store.removeIf(c -> c.expiresAt() < now);
            List<Cookie> result = new ArrayList<>();
            for (Cookie cookie : store) {
                if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
