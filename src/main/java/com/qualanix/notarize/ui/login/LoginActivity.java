/*
 * The login screen and the shared login call. Button clicks are routed by view id: login checks
 * the two fields and calls the static login(), while register and forgot password open their own
 * screens. LaunchActivity also calls login() for auto-login. It posts the credentials with the
 * device's ANDROID_ID. On success it saves the account, the auto-login flag and the user info,
 * then opens MainActivity. On any failure it shows the message and, unless the caller is this
 * screen, moves to it.
 */
package com.qualanix.notarize.ui.login;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.App;
import com.qualanix.notarize.MainActivity;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityLoginBinding;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.ui.register.RegisterActivity;
import com.qualanix.notarize.ui.updatePassword.ForgetPassword;
import com.qualanix.notarize.utils.PasswordCipher;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.utils.XKeyboardUtils;
import com.youth.xframe.utils.XPreferencesUtils;

public class LoginActivity extends XActivity {
    private ActivityLoginBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        // The activity itself is the listener; onClick tells the buttons apart by id.
        mBind.btnLogin.setOnClickListener(this);
        mBind.btnRegister.setOnClickListener(this);
        mBind.btnForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_login) {
            onLogin();
        } else if (v.getId() == R.id.btn_register) {
            startActivity(RegisterActivity.class);
        } else if (v.getId() == R.id.btn_forgetPassword) {
            startActivity(ForgetPassword.class);
        }
    }

    private void onLogin() {
        // The keyboard is closed before validation, so it goes away even when a field is rejected.
        XKeyboardUtils.closeKeyboard(this);
        String phoneNo = mBind.etPhoneNo.getText().toString();
        // Checking stops at the first empty field, so with both fields empty only the phone number
        // prompt shows.
        if (isEmpty(phoneNo)) {
            showToast("请输入手机号");
            return;
        }
        String password = mBind.etPassword.getText().toString();
        if (isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The entered password is sent as typed; only the stored copy is encrypted.
        login(this, phoneNo, password);
    }

    /**
     * Logs in; on success stores the account (its password encrypted), auto-login and the user info, opens MainActivity and
     * closes the caller. On failure the server's msg is shown, and a caller other than the login
     * screen hands over to it.
     */
    public static void login(XActivity from, String username, String password) {
        // The loading view is shown before the request and dismissed in both callbacks.
        from.showLoading();
        ViseHttp.POST("user/login.html")
                .addParam("username", username)
                .addParam("password", password)
                .addParam("unique_id", App.getAndroidID())
                .request(new ACallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        from.dismissLoading();
                        if (XHttp.isSucc(json)) {
                            JSONObject account = new JSONObject();
                            account.put("username", username);
                            // Only the encrypted password is stored; LaunchActivity decrypts it
                            // for auto-login.
                            account.put("password", PasswordCipher.encrypt(password));
                            XPreferencesUtils.put("key_account", account);
                            // With this flag set, the next launch skips the login screen and calls
                            // login() with the stored account.
                            XPreferencesUtils.put("key_autoLogin", true);
                            XPreferencesUtils.put("key_userInfo", json.getJSONObject("result"));
                            from.startActivity(MainActivity.class);
                            from.finish();
                        } else {
                            // A reply that arrives but fails the check is routed into onFail with
                            // its status and msg, so both kinds of failure share one path.
                            onFail(json.getIntValue("status"), json.getString("msg"));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        from.dismissLoading();
                        from.showToast(errMsg);
                        // On LoginActivity itself the user stays to retry. From the launcher, a
                        // failed auto-login falls back to this screen and closes the caller.
                        if (!(from instanceof LoginActivity)) {
                            from.startActivity(LoginActivity.class);
                            from.finish();
                        }
                    }
                });
    }
}
