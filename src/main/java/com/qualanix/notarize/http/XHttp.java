/*
 * Holds the server's success check and a request that refreshes the cached user profile.
 * getUserInfo posts the device's Android ID and stores the result object under key_userInfo, the
 * key RechargeDialog reads, when the status is 1. It forwards every response or failure to the
 * caller's callback.
 */
package com.qualanix.notarize.http;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.App;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.utils.XPreferencesUtils;

public class XHttp {
    public static final int STATUS_SUCC = 1;

    public static boolean isSucc(JSONObject response) {
        // Only status 1 counts as success; a missing status reads as 0 and fails.
        if (STATUS_SUCC == response.getIntValue("status")) {
            return true;
        }
        return false;
    }

    public static void getUserInfo(ACallback<JSONObject> callback) {
        ViseHttp.POST("user/userSimpleInfo.html")
                .addParam("unique_id", App.getAndroidID())
                .request(new ACallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        if (isSucc(response)) {
                            XPreferencesUtils.put("key_userInfo",
                                    response.getJSONObject("result"));
                        }
                        // Forwarded whether or not the status was a success, so the caller has to
                        // check it as well.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFail(errCode, errMsg);
                    }
                });
    }
}
