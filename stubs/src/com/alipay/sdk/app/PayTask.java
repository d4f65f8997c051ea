// Stand-in for the Alipay SDK's PayTask. The payment service is not rebuilt: payV2 answers
// resultStatus "6001" (cancelled by the user). Only tests may set answerPaidForTests; then payV2
// does what the service would do on payment, POSTing the order_id of the order string to its
// notify_url, and answers "9000" (paid) if the server took the notice, else "4000" (failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayTask {
    public static volatile boolean answerPaidForTests;

    public PayTask(Activity activity) {
    }

    /** Blocks, like the SDK's; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = "6001";
        if (answerPaidForTests) {
            status = notifyServer(orderInfo) ? "9000" : "4000";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    private static boolean notifyServer(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String notifyUrl = fields.get("notify_url");
        String orderId = fields.get("order_id");
        if (notifyUrl == null || orderId == null) {
            return false;
        }
        Request request = new Request.Builder().url(notifyUrl)
                .post(new FormBody.Builder().add("order_id", orderId).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
