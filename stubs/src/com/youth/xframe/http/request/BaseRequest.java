// The part the ViseHttp request stand-ins share: the path and its parameters, an optional base URL
// of its own, and sending on OkHttp's threads with the reply parsed to a JSONObject and handed to
// the callback on the main thread. A network failure or a reply that is no JSON object gives
// onFail(-1, message); an HTTP error status gives onFail(status, message).
package com.youth.xframe.http.request;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    private String baseUrl;

    BaseRequest(String path) {
        this.path = path;
    }

    abstract Request build(String url);

    static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    @SuppressWarnings("unchecked")
    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addParam(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addParams(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    /** The path resolved against this request's base URL, else the global one. */
    String url() {
        String base = baseUrl != null ? baseUrl : ViseHttp.CONFIG().getBaseUrl();
        if (base == null) {
            throw new IllegalStateException("ViseHttp base URL not set");
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    public void request(ACallback<JSONObject> callback) {
        Request request;
        try {
            request = build(url());
        } catch (RuntimeException e) {
            onMain(() -> callback.onFail(-1, String.valueOf(e.getMessage())));
            return;
        }
        ViseHttp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> callback.onFail(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onMain(() -> callback.onFail(-1, String.valueOf(e.getMessage())));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    onMain(() -> callback.onFail(code, "HTTP " + code));
                    return;
                }
                JSONObject json;
                try {
                    json = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    json = null;
                }
                if (json == null) {
                    onMain(() -> callback.onFail(-1, "not a JSON object: " + body));
                    return;
                }
                JSONObject result = json;
                onMain(() -> callback.onSuccess(result));
            }
        });
    }
}
