/*
 * Runs a three-step certificate application for one stored file, which is passed in as JSON. On
 * start it asks the server for any existing application; if the screen was opened with type 1 or
 * the status is nonzero, it jumps to step 3 and shows the saved name, ID, signature and review
 * state. Otherwise the user enters a name and ID, draws a signature in SignatureActivity, and
 * moves to step 2, which checks the input and loads the price. Submitting uploads the form with
 * the signature file; success shows step 3, and failure shows a tip that may lead back to step 1
 * or on to top-up.
 */
package com.qualanix.notarize.ui.certificateApply;

import com.qualanix.notarize.App;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vise.utils.view.DialogUtil;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityCertificateApplyBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.ui.signature.SignatureActivity;
import com.qualanix.notarize.ui.topUp.TopUpActivity;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.XRegexUtils;
import com.youth.xframe.utils.handler.XHandler;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.widget.XLoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CertificateApplyActivity extends XActivity {

    private ActivityCertificateApplyBinding mBind;
    /**
     * The file record parsed from the data extra; file_id, filename and create_time are read from
     * it.
     */
    private JSONObject mData;
    /**
     * Local path of the signature image returned by SignatureActivity. It stays null until one is
     * returned, and showStep2 will not go on while it is empty.
     */
    private String mSignFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityCertificateApplyBinding.inflate(getLayoutInflater());

        setContentView(mBind.getRoot());

        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("存证申请");
    }

    @Override
    protected void initData() {
        // startThisActivity stores the record as a JSON string, and it is parsed back here.
        mData = JSON.parseObject(getIntent().getStringExtra("data"));
        showLoading();
        ViseHttp.POST("notarization/notarization_get_apply_info.html")
                .addParam("file_id", mData.getString("file_id"))
                .addParam("type", "3")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        if (isHttpSucc(json)) {
                            JSONObject result = json.getJSONObject("result");
                            if (result != null) {
                                int status = result.getIntValue("status");
                                // The type extra defaults to 0 when absent. With status 0, only a
                                // launch with type 1 forces step 3; otherwise the form is left for
                                // a new application.
                                if (getIntent().getIntExtra("type", 0) == 1 || status != 0) {
                                    // sign_license is a server path and is appended to
                                    // App.getServer() to form the image address.
                                    XImage.getInstance().load(mBind.ivUserSignImg3, App.getServer() + result.getString("sign_license"));
                                    showStep3();
                                    mBind.tvRealName.setText(result.getString("realname"));
                                    mBind.tvIdCard.setText(result.getString("idcard"));
                                    mBind.tvStatus.setText(result.getString("verify_rem"));
                                    // Status -1 shows verify_rem in red with a close icon. Status
                                    // 1 shows under review and status 2 shows approved, both in
                                    // green. Other values keep the verify_rem text set above.
                                    if (status == -1) {
                                        mBind.ivStatusIcon.setImageResource(R.mipmap.ic_close_red);
                                        mBind.tvStatus.setText(result.getString("verify_rem"));
                                        mBind.tvStatus.setTextColor(getResources().getColor(R.color.red));
                                    } else if (status == 1) {
                                        mBind.tvStatus.setText("申请审核中");
                                        mBind.tvStatus.setTextColor(getResources().getColor(R.color.green_text));
                                        mBind.ivStatusIcon.setImageResource(R.mipmap.ic_verifing);
                                    } else if (status == 2) {
                                        mBind.tvStatus.setText("申请审核通过");
                                        mBind.ivStatusIcon.setImageResource(R.mipmap.ic_succ);
                                        mBind.tvStatus.setTextColor(getResources().getColor(R.color.green_text));
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void bindEvent() {
        // The activity is the listener for all five views, and onClick tells them apart by id.
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.layoutAddSign.setOnClickListener(this);
        mBind.ivUserSignImg.setOnClickListener(this);
        mBind.btnNext.setOnClickListener(this);
        mBind.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_addSign:
            case R.id.iv_userSignImg:
                // Request code 0 is the one that onActivityResult checks before it reads the
                // signature path.
                startActivityForResult(new Intent(mContext, SignatureActivity.class), 0);
                break;
            case R.id.btn_next:
                showStep2();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void submit() {
        // Name and ID are read from the input fields at submit time.
        Map<String, String> params = new HashMap<>();
        params.put("realname", mBind.etRealName.getText().toString());
        params.put("idcard", mBind.etIdCard.getText().toString());
        params.put("file_id", mData.getString("file_id"));
        showLoading();
        // Sent as a multipart upload: the three text fields plus the signature image under the
        // part name sign_image.
        ViseHttp.UPLOAD("notarization/certificate_apply.html")
                .addParams(params)
                .addFile("sign_image", new File(mSignFilePath))
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // Closes the loading dialog opened in submit before the reply is handled.
                        XLoadingDialog.with(mContext).dismiss();
                        if (isHttpSucc(json)) {
                            showStep3();
                            // The reply's result carries the stored name, ID and signature path,
                            // and step 3 shows these rather than the typed values.
                            JSONObject result = json.getJSONObject("result");
                            mBind.tvRealName.setText(result.getString("realname"));
                            mBind.tvIdCard.setText(result.getString("idcard"));
                            XImage.getInstance().load(mBind.ivUserSignImg3, App.getServer() + result.getString("sign_license"));
                        } else {
                            // For a balance too low, however the tip is dismissed, by the user or
                            // by the timer below, the dismiss listener opens TopUpActivity.
                            final Dialog dialog = DialogUtil.showTips(mContext, "提示", json.getString("msg"), null, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    // The status is read from the same reply, so the check still
                                    // holds when the dialog closes later.
                                    if (json.getIntValue("status") == -102) {
                                        startActivity(TopUpActivity.class);
                                    }
                                }
                            });
                            // Status -1 sends the user back to step 1 to enter the details again;
                            // any other failure status leaves the current step showing.
                            int status = json.getIntValue("status");
                            if (status == -1) {
                                showStep1();
                            } else if (status == -102) {
                                // close the tip automatically after two seconds
                                new XHandler().postDelayed(() -> {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }, 2000);
                            }
                        }
                    }
                });
    }

    /**
     * Shows only the first panel, and grays the step-2 label, its icon and the first two
     * connecting lines.
     */
    private void showStep1() {
        mBind.layoutStep1.setVisibility(View.VISIBLE);
        mBind.layoutStep2.setVisibility(View.GONE);
        mBind.layoutStep3.setVisibility(View.GONE);

        mBind.tvStep2.setTextColor(getResources().getColor(R.color.gray));
        mBind.tvStep2Icon.setBackgroundResource(R.drawable.bg_circle_gray);

        mBind.line1.setBackgroundColor(getResources().getColor(R.color.gray));
        mBind.line2.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    private void showStep2() {
        String realName = mBind.etRealName.getText().toString();
        String idCard = mBind.etIdCard.getText().toString();
        // An empty name, an empty ID, or an ID that fails XRegexUtils.checkIdCard all give the
        // same prompt and keep the user on step 1.
        if (isEmpty(realName) || isEmpty(idCard) || !XRegexUtils.checkIdCard(idCard)) {
            showToast("请输入真实姓名和证件号码");
            return;
        }

        if (isEmpty(mSignFilePath)) {
            showToast("请填写个人签名");
            return;
        }

        mBind.layoutStep1.setVisibility(View.GONE);
        mBind.layoutStep3.setVisibility(View.GONE);
        mBind.layoutStep2.setVisibility(View.VISIBLE);

        mBind.tvStep2.setTextColor(getResources().getColor(R.color.green_text));
        mBind.tvStep2Icon.setBackgroundResource(R.drawable.bg_circle_green);

        mBind.line1.setBackgroundColor(getResources().getColor(R.color.green_text));
        mBind.line2.setBackgroundColor(getResources().getColor(R.color.green_text));

        mBind.tvFileName.setText(mData.getString("filename"));
        // create_time is stored in seconds and is turned into milliseconds for formatting.
        mBind.tvCreateTime.setText(XDateUtils.millis2String(mData.getLongValue("create_time") * 1000L));
        showLoading();
        // The price request is sent each time the user reaches step 2; until it returns, the money
        // fields keep their earlier text.
        ViseHttp.POST("notarization/notarization_payinfo.html")
                .addParam("type", "3")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        if (isHttpSucc(json)) {
                            JSONObject result = json.getJSONObject("result");
                            // The same use_money value fills both the item price and the total,
                            // with the unit 公证币 appended.
                            mBind.tvMoney.setText(result.getString("use_money") + "公证币");
                            mBind.tvMoneyAll.setText(result.getString("use_money") + "公证币");
                        }
                    }
                });
    }

    /**
     * Marks every step indicator and all four connecting lines green; unlike showStep2, it makes
     * no checks and sends no request.
     */
    private void showStep3() {

        mBind.layoutStep1.setVisibility(View.GONE);
        mBind.layoutStep2.setVisibility(View.GONE);
        mBind.layoutStep3.setVisibility(View.VISIBLE);

        mBind.tvStep2.setTextColor(getResources().getColor(R.color.green_text));
        mBind.tvStep2Icon.setBackgroundResource(R.drawable.bg_circle_green);
        mBind.tvStep3.setTextColor(getResources().getColor(R.color.green_text));
        mBind.tvStep3Icon.setBackgroundResource(R.drawable.bg_circle_green);

        mBind.line1.setBackgroundColor(getResources().getColor(R.color.green_text));
        mBind.line2.setBackgroundColor(getResources().getColor(R.color.green_text));
        mBind.line3.setBackgroundColor(getResources().getColor(R.color.green_text));
        mBind.line4.setBackgroundColor(getResources().getColor(R.color.green_text));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 0 is taken, so a cancelled signature leaves any earlier
        // path in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // The signature screen returns the saved image path under filePath, and the
            // placeholder is swapped for a preview of that file.
            mSignFilePath = data.getStringExtra("filePath");
            mBind.layoutAddSign.setVisibility(View.GONE);
            mBind.ivUserSignImg.setVisibility(View.VISIBLE);
            XImage.getInstance().load(mBind.ivUserSignImg, mSignFilePath);
        }
    }

    /**
     * The record travels as a JSON string in the intent. Type 1 makes initData show step 3
     * whenever the server returns apply info.
     */
    public static void startThisActivity(Context context, JSONObject data, int type) {
        Intent intent = new Intent(context, CertificateApplyActivity.class);
        intent.putExtra("data", data.toJSONString());
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
