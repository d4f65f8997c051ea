/*
 * Resets a forgotten password in two steps: the user asks for a verification code sent to a mobile
 * number, then submits that number with the code and a new password typed twice. Clicks on the
 * back, code and confirm buttons all arrive in onClick, which hands off to getCode or
 * changePassword. A successful code request disables the code button and starts a countdown. The
 * countdown's Timer field is shared with onDestroy, which cancels it when the screen closes. A
 * successful reset sets the stored auto-login flag to false and closes the screen.
 */
package com.qualanix.notarize.ui.updatePassword;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.App;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityForgetpasswordBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XKeyboardUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPassword extends XActivity {

    private ActivityForgetpasswordBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityForgetpasswordBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());

        XStatusBar.setColorNoTranslucent(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {

        XStatusBar.setTranslucentForImageView(this, 1, mBind.layoutTitle.btnBack);

        mBind.layoutTitle.tvTitle.setText("忘记密码");
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.btnSure.setOnClickListener(this);
        mBind.btnGetVerificationCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The three ids match the listeners set in bindEvent; clicks on any other view fall
        // through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_back:

                finish();
                break;
            case R.id.btn_sure:

                changePassword();
                break;
            case R.id.btn_getVerificationCode:

                getCode();
                break;
        }
    }

    private void getCode() {

        String phoneNo = mBind.etPhoneNo.getText().toString();

        // The number is checked against the XRegexUtils mobile pattern before any request is made.
        // On a mismatch nothing is sent and no loading indicator is shown.
        if(!XRegexUtils.checkMobile(phoneNo)){

            showToast("请输入正确的手机号");
            return;
        }

        // Loading is dismissed in both onSuccess and onFail, so either outcome of the request
        // closes it.
        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("send", phoneNo);
        params.put("type", "mobile");
        // The same scene value is sent again by changePassword for the reset itself; unique_id
        // carries the device ID from App.
        params.put("scene", "2");
        params.put("unique_id", App.getAndroidID());

        // Unlike changePassword, this request sets its own base URL, built from App.getServer()
        // plus home/api/.
        ViseHttp.POST("send_validate_code.html")
                .baseUrl(App.getServer() + "home/api/")
                .addParams(params)
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {

                        ForgetPassword.this.dismissLoading();
                        // The server's msg is shown whether or not the reply counts as a success.
                        // Only a success locks the button and starts the countdown.
                        ForgetPassword.this.showToastLong(data.getString("msg"));
                        if (isHttpSucc(data)) {

                            mBind.btnGetVerificationCode.setEnabled(false);
                            startTiming();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                        ForgetPassword.this.dismissLoading();
                        ForgetPassword.this.showToastLong(errMsg);
                    }
                });
    }

    /**
     * Non-null only while a countdown runs, so the null check in startTiming keeps a second
     * successful request from starting another timer.
     */
    private Timer timer;
    private int currentSecond = 0;

    /**
     * Counts the code button down from 60 to 0, once a second. The first tick fires at once, so
     * the button reads 60 at 0 s, 59 at 1 s and 0 at 60 s. On that last tick the timer is
     * cancelled and nulled, and the label and enabled state are restored. The final decrement then
     * leaves currentSecond at -1 until the next start resets it to 60.
     */
    public void startTiming() {

        if(timer == null) {
            currentSecond = 60;
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {

                    // Timer runs its task on a background thread, so the button and the shared
                    // fields are only touched inside runOnUiThread.
                    runOnUiThread(() -> {

                        mBind.btnGetVerificationCode.setText(MessageFormat.format("{0}", currentSecond));
                        if (currentSecond == 0) {

                            timer.cancel();
                            timer = null;

                            mBind.btnGetVerificationCode.setText("获取验证码");
                            mBind.btnGetVerificationCode.setEnabled(true);
                        }

                        currentSecond--;
                    });
                }
            };

            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Checks the four fields in order and stops at the first empty one, showing that field's
     * message. It then requires the two password entries to match. Here the phone number is only
     * checked for emptiness, not against the mobile pattern that getCode uses.
     */
    private void changePassword() {

        String userName = mBind.etPhoneNo.getText().toString();
        String verificationCode = mBind.etVerificationCode.getText().toString();
        String newPassword = mBind.etNewPassword.getText().toString();
        String surePassword = mBind.etSurePassword.getText().toString();

        if (isEmpty(userName)){

            showToast("请输入手机号码");
            return;
        }

        if(isEmpty(verificationCode)){

            showToast("请输入验证码");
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

        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("code", verificationCode);
        params.put("password", newPassword);
        // password2 gets newPassword, which the match check above has made equal to surePassword.
        params.put("password2", newPassword);
        params.put("scene", "2");

        XKeyboardUtils.closeKeyboard(this);

        // No baseUrl is set here, so the request goes to whatever default base URL ViseHttp holds.
        ViseHttp.POST("user/forgetPassword.html")
                .addParams(params)
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        // On a non-success reply, nothing beyond the HttpCallback onSuccess call
                        // above runs, and the screen stays open with the fields as typed.
                        if (XHttp.isSucc(data)) {

                            ForgetPassword.this.showToast("密码修改成功");
                            XPreferencesUtils.put("key_autoLogin", false);
                            ForgetPassword.this.finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
