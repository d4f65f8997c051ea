/*
 * Base for JSON request callbacks. Both outcomes close the loading dialog, and a failed status is
 * shown as a toast. A not-logged-in status sends the user to the login screen. Subclasses call
 * super.onSuccess before their own handling and use isHttpSucc to branch.
 */
package com.qualanix.notarize.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.ui.login.LoginActivity;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.utils.ToastUtils;
import com.youth.xframe.widget.XLoadingDialog;

public class HttpCallback<J extends JSON> extends ACallback<JSONObject> {
    private final Context mContext;

    public boolean isHttpSucc(JSONObject response) {
        return XHttp.isSucc(response);
    }

    public HttpCallback(Context context) {
        mContext = context;
    }

    @Override
    public void onSuccess(JSONObject response) {
        XLoadingDialog.with(mContext).dismiss();
        // Status -100 finishes the current screen and opens LoginActivity, which needs mContext to
        // be an Activity; other error statuses only show msg.
        if (!isHttpSucc(response)) {
            ToastUtils.showShort(response.getString("msg"));
            //未登录,跳转登录页
            if (response.getIntValue("status") == -100) {
                ((Activity)mContext).finish();
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Transport failures also close the loading dialog and show the framework's error text.
        XLoadingDialog.with(mContext).dismiss();
        ToastUtils.showShort(errMsg);
    }
}
