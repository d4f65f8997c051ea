package com.qualanix.notarize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XPreferencesUtils;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import com.qualanix.notarize.utils.PasswordCipher;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test helpers: calls to the server through the app's HTTP client (its cookie jar keeps the login), and the screen. */
public final class Backend {
    private static int phones;

    /** Registers a new user, logged in, and stores the account as the login screen does. */
    public static JSONObject register() {
        String phone = String.format("139%08d", ++phones);
        post("send_validate_code.html", "send", phone, "type", "mobile", "scene", "1");
        JSONObject reg = post("user/reg.html", "nickname", phone, "username", phone, "password", "secret1",
                "code", AppTest.server.lastCode(phone));
        XPreferencesUtils.put("key_account", new JSONObject().fluentPut("username", phone).fluentPut("password", PasswordCipher.encrypt("secret1")));
        XPreferencesUtils.put("key_userInfo", reg.getJSONObject("result"));
        return reg.getJSONObject("result");
    }

    public static JSONObject post(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return call(path, form.build());
    }

    /** Posts multipart: the key-value pairs, and the file part (name) with the bytes. */
    public static JSONObject upload(String path, String part, byte[] bytes, String... kv) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(part, part + ".png", RequestBody.create(bytes, MediaType.parse("image/png")));
        for (int i = 0; i < kv.length; i += 2) body.addFormDataPart(kv[i], kv[i + 1]);
        return call(path, body.build());
    }

    /** An uploaded evidence file of the type, with file_id and filename as the apply screens read them. */
    public static JSONObject file(int type) {
        JSONObject f = upload("notarization/fileupload.html", "upfile", new byte[]{1, 2, 3}, "filetype", "" + type)
                .getJSONObject("result");
        return f.fluentPut("file_id", f.getString("id")).fluentPut("filename", f.getString("name"));
    }

    /** Buys the goods and pays the order as the payment service would tell the server. */
    public static void topUp(String goodsId) {
        String order = post("Cart/cart3.html", "goods_id", goodsId).getString("order_id");
        post("Payment/notify.html", "order_id", order, "key", paymentKey());
    }

    /** The key of the tests' payment service, handed to the server here alone. */
    private static String paymentKey() {
        AppTest.server.setPaymentKey("tests-payment-service");
        return "tests-payment-service";
    }

    /** The payment service for PayTask: tells the order string's notify_url that its order is paid. */
    public static String pay(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        Request request = new Request.Builder().url(fields.get("notify_url"))
                .post(new FormBody.Builder().add("order_id", fields.get("order_id")).add("key", paymentKey()).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? "9000" : "4000";
        } catch (IOException e) {
            return "4000";
        }
    }

    public static String money() {
        return post("user/userSimpleInfo.html").getJSONObject("result").getString("user_money");
    }

    public static byte[] get(String path) {
        try (Response response = ViseHttp.getClient().newCall(new Request.Builder().url(AppTest.server.baseUrl() + path).build()).execute()) {
            return response.body().bytes();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static JSONObject call(String path, RequestBody body) {
        Request request = new Request.Builder().url(AppTest.server.baseUrl() + path).post(body).build();
        try (Response response = ViseHttp.getClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until no request is under way and nothing is due on the looper. */
    public static void settle() {
        Dispatcher d = ViseHttp.getClient().dispatcher();
        AppTest.waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** An activity to start screens from, as another screen of the app would. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Draws a stroke across the view, as a finger would. */
    public static void draw(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    /** The list laid out, and its row i. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Whether the activity has started one of the class (the started intents are used up). */
    public static boolean started(Activity from, Class<?> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return true;
        }
        return false;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
