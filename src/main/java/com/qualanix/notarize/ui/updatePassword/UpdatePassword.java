/*
 * Changes the logged-in user's password, given the current password and a new one typed twice.
 * onClick routes the back button to finish and the confirm button to changePassword. That method
 * validates the fields, reads the stored account and posts the change. On a successful reply it
 * sets the stored auto-login flag to false and replaces this screen with LoginActivity, matching
 * the toast that asks the user to log in again.
 */
package com.qualanix.notarize.ui.updatePassword;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.App;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityUpdatepasswordBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.ui.login.LoginActivity;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.HashMap;
import java.util.Map;

public class UpdatePassword extends XActivity {

    private ActivityUpdatepasswordBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityUpdatepasswordBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {

        XStatusBar.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        mBind.layoutTitle.tvTitle.setText("修改密码");
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.btnSure.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_back) {

            finish();
        }else if(v.getId() == R.id.btn_sure){

            changePassword();
        }
    }

    /**
     * Validation stops at the first empty field, in the order current, new, confirm. It then
     * requires the new and confirm entries to match. No request is made until all checks pass.
     */
    private void changePassword() {

        String curPassword = mBind.etCurPassword.getText().toString();
        String newPassword = mBind.etNewPassword.getText().toString();
        String surePassword = mBind.etSurePassword.getText().toString();

        if(isEmpty(curPassword)){

            showToast("请输入当前密码");
            return;
        }

        if(isEmpty(newPassword)){

            showToast("请输入新密码");
            return;
        }

        if(isEmpty(surePassword)){

            showToast("请输入确认密码");
            return;
        }

        if(!newPassword.equals(surePassword)){

            showToast("两次密码输入不一致，请检查");
            return;
        }

        // The account is kept as a JSON string under key_account, and its username field becomes
        // the mobile parameter.
        JSONObject account = JSON.parseObject((String) XPreferencesUtils.get("key_account", ""));

        Map<String, String> params = new HashMap<>();
        params.put("mobile", account.getString("username"));
        params.put("old_password", curPassword);
        // Only the new password is sent; the confirm entry serves just the local match check.
        params.put("new_password", newPassword);
        params.put("unique_id", App.getAndroidID());

        ViseHttp.POST("user/password.html")
                .addParams(params)
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        if(XHttp.isSucc(data)){

                            // The toast, the flag reset, the LoginActivity start and finish all
                            // happen only on a success result. Other replies leave this screen
                            // open.
                            UpdatePassword.this.showToast("密码修改成功,请重新登录");
                            XPreferencesUtils.put("key_autoLogin", false);
                            UpdatePassword.this.startActivity(LoginActivity.class);
                            UpdatePassword.this.finish();
                        }
                    }
                });
    }
}
