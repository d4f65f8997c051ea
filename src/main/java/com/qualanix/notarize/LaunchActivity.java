/*
 * Decides the first screen after launch. initData runs the consent check first. A stored
 * key_protocol of true goes straight to next(). Otherwise ProtocolDialog is shown: a choice of 1
 * stores consent and continues, and any other choice finishes this activity. next() then either
 * replays the saved login through LoginActivity.login, which leaves this screen itself, or opens
 * the login screen and finishes.
 */
package com.qualanix.notarize;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.databinding.ActivityLaunchBinding;
import com.qualanix.notarize.dialog.ProtocolDialog;
import com.qualanix.notarize.ui.login.LoginActivity;
import com.qualanix.notarize.utils.PasswordCipher;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.XPreferencesUtils;

/**
 * The launcher: asks for consent on the first start, then logs in with the stored account when
 * auto-login is on, else opens the login screen.
 */
public class LaunchActivity extends XActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLaunchBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
        if ((boolean) XPreferencesUtils.get("key_protocol", false)) {
            next();
            return;
        }
        new ProtocolDialog(this, (dialog, which) -> {
            if (which == 1) {
                XPreferencesUtils.put("key_protocol", true);
                next();
            } else {
                finish();
            }
        }).show();
    }

    private void next() {
        if ((boolean) XPreferencesUtils.get("key_autoLogin", false)) {
            // The default "{}" gives an empty object when no account is stored, so username is
            // then null and decrypt receives a null password.
            JSONObject account = JSON.parseObject((String) XPreferencesUtils.get("key_account", "{}"));
            // There is no finish() here, because LoginActivity.login finishes this activity
            // itself, both on success and on failure.
            LoginActivity.login(this, account.getString("username"), PasswordCipher.decrypt(account.getString("password")));
        } else {
            startActivity(LoginActivity.class);
            finish();
        }
    }
}
