package com.qualanix.notarize;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XPreferencesUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test helper: calls the server through the app's HTTP client (its cookie jar keeps the login). */
final class Backend {
    private static int phones;

    /** Registers a new user, logged in, and stores the account as the login screen does. */
    static JSONObject register() {
        String phone = String.format("139%08d", ++phones);
        post("send_validate_code.html", "send", phone, "type", "mobile", "scene", "1");
        JSONObject reg = post("user/reg.html", "nickname", phone, "username", phone, "password", "secret1",
                "code", AppTest.server.lastCode(phone));
        XPreferencesUtils.put("key_account", new JSONObject().fluentPut("username", phone).fluentPut("password", "secret1"));
        XPreferencesUtils.put("key_userInfo", reg.getJSONObject("result"));
        return reg.getJSONObject("result");
    }

    static JSONObject post(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return call(path, form.build());
    }

    /** Uploads a small evidence file of the type; answers the server's file object. */
    static JSONObject upload(String name, int type) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("filetype", "" + type)
                .addFormDataPart("upfile", name, RequestBody.create(name.getBytes(), MediaType.parse("text/plain")))
                .build();
        return call("notarization/fileupload.html", body).getJSONObject("result");
    }

    static String money() {
        return post("user/userSimpleInfo.html").getJSONObject("result").getString("user_money");
    }

    private static JSONObject call(String path, RequestBody body) {
        Request request = new Request.Builder().url(AppTest.server.baseUrl() + path).post(body).build();
        try (Response response = ViseHttp.getClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
