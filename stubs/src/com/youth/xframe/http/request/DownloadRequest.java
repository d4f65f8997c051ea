// Stand-in for the ViseHttp DownloadRequest: fetches a full URL into the app's download cache
// (cache/download/<file name>), reporting DownProgress through onSuccess on the main thread; the
// last report is the complete one, sent once the file is in place. With the local cache on, a file
// already there is reported complete without fetching it again; with the HTTP cache off, the
// request asks for a fresh copy (no-cache).
package com.youth.xframe.http.request;

import android.content.Context;

import com.youth.xframe.XFrame;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.http.mode.DownProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private final String url;
    private String fileName;
    private boolean localCache;
    private boolean httpCache;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequest setLocalCache(boolean localCache) {
        this.localCache = localCache;
        return this;
    }

    public DownloadRequest setHttpCache(boolean httpCache) {
        this.httpCache = httpCache;
        return this;
    }

    public String getDiskCacheFilePath(Context context, String fileName) {
        return new File(new File(context.getCacheDir(), "download"), fileName).getPath();
    }

    public void request(ACallback<DownProgress> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            BaseRequest.onMain(() -> callback.onFail(-1, "bad URL: " + url));
            return;
        }
        if (fileName == null) {
            fileName = httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        }
        File target = new File(getDiskCacheFilePath(XFrame.getContext(), fileName));
        if (localCache && target.isFile()) {
            BaseRequest.onMain(() -> callback.onSuccess(new DownProgress(target.length(), target.length())));
            return;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        if (!httpCache) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        ViseHttp.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseRequest.onMain(() -> callback.onFail(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        BaseRequest.onMain(() -> callback.onFail(r.code(), "HTTP " + r.code()));
                        return;
                    }
                    long total = r.body().contentLength();
                    File part = new File(target.getPath() + ".part");
                    target.getParentFile().mkdirs();
                    long read = 0;
                    int lastPercent = -1;
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            int percent = total > 0 ? (int) (read * 100 / total) : -1;
                            if (read < total && percent != lastPercent) {
                                lastPercent = percent;
                                DownProgress progress = new DownProgress(read, total);
                                BaseRequest.onMain(() -> callback.onSuccess(progress));
                            }
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    long size = read;
                    BaseRequest.onMain(() -> callback.onSuccess(new DownProgress(size, size)));
                } catch (IOException e) {
                    BaseRequest.onMain(() -> callback.onFail(-1, String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
