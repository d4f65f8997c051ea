// Stand-in for the Alipay SDK's PayTask. The payment service is not rebuilt: payV2 answers
// resultStatus "6001" (cancelled by the user). Only test code hands in a payment service; it takes
// the order string and gives the resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    public static volatile Function<String, String> service;

    public PayTask(Activity activity) {
    }

    /** Blocks, like the SDK's; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Function<String, String> s = service;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", s == null ? "6001" : s.apply(orderInfo));
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
