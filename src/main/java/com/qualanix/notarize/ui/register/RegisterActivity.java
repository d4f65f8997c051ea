/*
 * Runs the phone-number sign-up screen. It validates the phone number, asks the server to text a
 * verification code, and then posts the phone number, code and password to the registration
 * endpoint. A successful code request disables the code button and starts a one-second Timer that
 * counts down on the button until it re-enables it. The timer field and currentSecond are shared
 * by startTiming, the UI-thread tick and onDestroy. After a successful registration, the account
 * (with the password passed through PasswordCipher.encrypt), an auto-login flag and the returned
 * user info are saved to preferences before MainActivity opens.
 */
package com.qualanix.notarize.ui.register;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.App;
import com.qualanix.notarize.MainActivity;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityRegisterBinding;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.ui.WebActivity;
import com.qualanix.notarize.utils.PasswordCipher;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.http.request.PostRequest;
import com.youth.xframe.utils.XKeyboardUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.XRegexUtils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends XActivity {
    /**
     * View binding inflated in onCreate; initView, bindEvent and every handler dereference it, so
     * it must be set before any of them run.
     */
    private ActivityRegisterBinding mBind;
    /**
     * Non-null only while a countdown runs; startTiming takes null to mean it may start a new one,
     * and the last tick sets it back to null.
     */
    private Timer timer;
    /**
     * Seconds left on the countdown, shown on the code button; set to 60 when a countdown starts
     * and lowered by one on each tick.
     */
    private int currentSecond = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {
        mBind.ckbShowPassword.setOnCheckedChangeListener(new OnShowPasswordListener());
        mBind.ckbShowPassword2.setOnCheckedChangeListener(new OnShowPasswordListener());

        // Consent text for the agreement checkbox; both bracketed titles are made clickable below,
        // the user agreement at characters 10 to 16 and the privacy agreement at 16 to 22.
        SpannableString ss = new SpannableString("注册即代表阅读并同意《用户协议》《隐私协议》");
        mBind.ckbProtocol.setText(ss);

        //设置特殊字符可点击
        setKeywordClickable(mBind.ckbProtocol, ss, Pattern.compile("《用户协议》"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the user-agreement page bundled in the app's assets in the in-app web
                // screen.
                WebActivity.startActivity(mContext, "file:///android_asset/protocol.html", "用户协议");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the keyword span green and underlined so it reads as a link; the privacy
                // span below repeats the same styling.
                ds.setColor(getResources().getColor(R.color.green_text));  //设置颜色
                ds.setUnderlineText(true);  //是否显示下划线
            }
        });

        // Same setup for the privacy agreement, which opens its own bundled asset page.
        setKeywordClickable(mBind.ckbProtocol, ss, Pattern.compile("《隐私协议》"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startActivity(mContext, "file:///android_asset/privacy.html", "隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.green_text));  //设置颜色
                ds.setUnderlineText(true);  //是否显示下划线
            }
        });
    }

    /**
     * Shared by both show-password checkboxes: the ID of the box that changed picks the field, and
     * any box other than ckb_showPassword toggles the confirm-password field.
     */
    class OnShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.ckb_showPassword) {
                if (isChecked) {
                    // Checked shows the password as plain text; unchecked restores the dot
                    // masking.
                    mBind.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mBind.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode changes, so
                // further typing appends.
                mBind.etPassword.setSelection(mBind.etPassword.getText().length());
            } else {
                if (isChecked) {
                    mBind.etSurePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mBind.etSurePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mBind.etSurePassword.setSelection(mBind.etSurePassword.getText().length());
            }
        }
    }

    // 使TextView中的某部分文字可点击
    public void setClickTextView(TextView textView, SpannableString ss, int start, int end, ClickableSpan clickableSpan) {
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the keyword outside the span.
        ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Re-setting the text makes the view show the span just added; each call passes the same
        // SpannableString, so earlier spans stay.
        textView.setText(ss);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan's onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 使指定的关键字可点击
    public void setKeywordClickable(TextView textView, SpannableString ss, Pattern pattern, ClickableSpan clickableSpan) {
        // 设置需要监听的关键字正则，匹配则表示监听
        Matcher matcher = pattern.matcher(ss.toString());
        // For each match, start is the first index of the matched text in ss; for 《隐私协议》 in the
        // consent string that gives start 16 and end 16 + 6 = 22.
        while (matcher.find()) {
            String group = matcher.group();
            // A pattern that can match zero characters would yield empty groups; those are skipped
            // so no empty span is set.
            if (!"".equals(group)) {
                int start = ss.toString().indexOf(group); // 起始位置
                int end = start + group.length();// 结束位置
                setClickTextView(textView, ss, start, end, clickableSpan);
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        // Register and code-request taps go through onClick below; the back button and the
        // go-to-login button both just close this screen.
        mBind.btnRegister.setOnClickListener(this);
        mBind.btnGetVerificationCode.setOnClickListener(this);
        mBind.btnBack.setOnClickListener(v -> finish());
        mBind.btnLogin.setOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only these two IDs are handled here; any other click goes only to the parent handler.
        if (v.getId() == R.id.btn_getVerificationCode) {
            getCode();
        } else if (v.getId() == R.id.btn_register) {
            onRegister();
        }
    }

    private void getCode() {
        String phoneNo = mBind.etPhoneNo.getText().toString();
        // The phone number is checked on the device before any request, so a malformed number
        // never reaches the server.
        if (!XRegexUtils.checkMobile(phoneNo)) {
            showToast("请输入正确的手机号");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("send", phoneNo);
        params.put("type", "mobile");
        params.put("scene", "1");
        params.put("unique_id", App.getAndroidID());

        // This request sets its base URL explicitly to the server's home/api/ path.
        PostRequest postRequest = ViseHttp.POST("send_validate_code.html");
        postRequest.baseUrl(App.getServer() + "home/api/");
        postRequest.addParams(params);
        postRequest.request(new ACallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                dismissLoading();
                // The server's msg is shown whether or not the request succeeded. Only a success
                // disables the button and starts the countdown, so after a rejection the user can
                // ask again at once.
                showToastLong(json.getString("msg"));
                if (XHttp.isSucc(json)) {
                    mBind.btnGetVerificationCode.setEnabled(false);
                    startTiming();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A transport failure also ends the loading state and leaves the button enabled.
                dismissLoading();
                showToastLong(errMsg);
            }
        });
    }

    private void onRegister() {
        // Checks run in order and stop at the first failure, each with its own toast: phone
        // format, code, password, confirmation, matching passwords, then the agreement checkbox.
        XKeyboardUtils.closeKeyboard(this);
        String phoneNo = mBind.etPhoneNo.getText().toString();
        if (!XRegexUtils.checkMobile(phoneNo)) {
            showToast("请输入正确的手机号");
            return;
        }

        String verificationCode = mBind.etVerificationCode.getText().toString();
        if (isEmpty(verificationCode)) {
            showToast("请输入验证码");
            return;
        }

        String password = mBind.etPassword.getText().toString();
        if (isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        String surePassword = mBind.etSurePassword.getText().toString();
        if (isEmpty(surePassword)) {
            showToast("请输入确认密码");
            return;
        }

        if (!password.equals(surePassword)) {
            showToast("两次密码输入不一致");
            return;
        }

        if (!mBind.ckbProtocol.isChecked()) {
            showToast("请勾选用户协议与隐私协议");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The phone number is sent as both nickname and username.
        params.put("nickname", phoneNo);
        params.put("username", phoneNo);
        params.put("password", password);
        params.put("code", verificationCode);
        params.put("unique_id", App.getAndroidID());

        // Unlike getCode, no baseUrl is set on this request.
        PostRequest postRequest = ViseHttp.POST("user/reg.html");
        postRequest.addParams(params);
        postRequest.request(new ACallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObj) {
                if (XHttp.isSucc(jsonObj)) {
                    showToast("注册成功");
                    JSONObject account = new JSONObject();
                    account.put("username", phoneNo);
                    // The stored account holds the password as returned by PasswordCipher.encrypt,
                    // not the typed text.
                    account.put("password", PasswordCipher.encrypt(password));

                    XPreferencesUtils.put("key_account", account);
                    // Auto-login and the user info from result are stored before MainActivity
                    // starts, and finish removes this screen from the back stack.
                    XPreferencesUtils.put("key_autoLogin", true);
                    XPreferencesUtils.put("key_userInfo", jsonObj.getJSONObject("result"));
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    // On a rejected registration the server's msg is shown and the form stays
                    // filled for another try.
                    showToast(jsonObj.getString("msg"));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
    }

    // 启动计时
    public void startTiming() {
        // The null check keeps a second successful response from starting a second timer while one
        // is running.
        if (timer == null) {
            currentSecond = 60;
            timer = new Timer();
            // Ticks fire at once and then every 1000 ms; starting from 60, the button reads 60,
            // 59, down to 0 over about 60 seconds, and the tick that shows 0 cancels the timer and
            // restores the button.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Timer runs the task on a background thread, so the button and both fields
                    // are touched only inside runOnUiThread.
                    runOnUiThread(() -> {
                        mBind.btnGetVerificationCode.setText(MessageFormat.format("{0}", currentSecond));
                        if (currentSecond == 0) {
                            timer.cancel();
                            timer = null;
                            mBind.btnGetVerificationCode.setText("获取验证码");
                            mBind.btnGetVerificationCode.setEnabled(true);
                        }
                        // This decrement also runs after the 0 check, leaving -1 once the
                        // countdown stops; the next startTiming resets the value to 60.
                        currentSecond -= 1;
                    });
                }
            };
            timer.schedule(task, 0, 1000);
        }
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
