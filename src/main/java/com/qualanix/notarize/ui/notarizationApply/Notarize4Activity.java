/*
 * A three-step notarization application screen for one file: step 1 takes a real name, ID card
 * number and handwritten signature, step 2 shows the file and the fee, and step 3 shows the
 * submitted application and its review status. initData first asks the server for an existing
 * application for the file_id in the "data" extra; when the launch type is 1 or the returned
 * status is nonzero, the form is skipped and step 3 is filled from that result. Otherwise btnNext
 * runs showStep2, which validates before moving on, and btnSubmit runs submit, which uploads the
 * form fields with the signature file. The signature path comes back from SignatureActivity
 * through onActivityResult and is kept in mSignFilePath for submit.
 */
package com.qualanix.notarize.ui.notarizationApply;

import com.qualanix.notarize.App;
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
import com.qualanix.notarize.databinding.ActivityNotarize4Binding;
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

public class Notarize4Activity extends XActivity {
    /**
     * Parsed from the "data" extra in initData; it supplies file_id to both the lookup and the
     * upload, and filename and create_time to step 2.
     */
    private JSONObject mData;
    private ActivityNotarize4Binding mBind;
    /**
     * Set only in onActivityResult; showStep2 refuses to leave step 1 while it is empty, so the
     * upload in submit has a file to send.
     */
    private String mSignFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityNotarize4Binding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        getWindow().setStatusBarColor(Color.WHITE);
        // The white bar with the light-status-bar flag gives dark status icons, and
        // layout-fullscreen lets the content draw under the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("公证申请");
    }

    @Override
    protected void initData() {
        // Expects the JSON string put there by startThisActivity.
        mData = JSON.parseObject(getIntent().getStringExtra("data"));
        showLoading();
        // The same "4" type is sent to the fee request in showStep2.
        ViseHttp.POST("notarization/notarization_get_apply_info.html")
                .addParam("file_id", mData.getString("file_id"))
                .addParam("type", "4")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (isHttpSucc(response)) {
                            JSONObject result = response.getJSONObject("result");
                            // With no result the step 1 form stays as laid out and nothing is
                            // filled.
                            if (result == null) {
                                return;
                            }
                            // fastjson's getIntValue gives 0 for a missing status, so an absent
                            // status counts as no application yet.
                            int status = result.getIntValue("status");

                            // an existing application is shown instead of the form
                            if (getIntent().getIntExtra("type", 0) == 1 ||
                                    status != 0) {
                                // sign_license is a path appended to App.getServer() to build the
                                // image URL.
                                XImage.getInstance().load(mBind.ivUserSignImg3, App.getServer() + result.getString("sign_license"));
                                showStep3();
                                mBind.tvRealName.setText(result.getString("realname"));
                                mBind.tvIdCard.setText(result.getString("idcard"));
                                mBind.tvConsignee.setText(result.getString("consignee"));
                                mBind.tvMobile.setText(result.getString("mobile"));
                                mBind.tvAddress.setText(result.getString("address"));
                                // Only -1, 1 and 2 set the status text and icon; -1 shows the
                                // server's verify_rem text in red, and any other nonzero status
                                // fills step 3 but leaves the status row as laid out.
                                if (status == -1) {
                                    mBind.ivStatusIcon.setImageResource(R.mipmap.ic_close_red);
                                    mBind.tvStatus.setText(result.getString("verify_rem"));
                                    mBind.tvStatus.setTextColor(getResources().getColor(R.color.red));
                                } else if (status == 1) {
                                    mBind.tvStatus.setText("申请审核中，公证书将以邮寄的方式送至您填写的地址，请正确填写地址");
                                    mBind.tvStatus.setTextColor(getResources().getColor(R.color.green_text));
                                    mBind.ivStatusIcon.setImageResource(R.mipmap.ic_verifing);
                                } else if (status == 2) {
                                    mBind.tvStatus.setText("申请审核通过，公证书将以邮寄的方式送至您填写的地址，请正确填写地址");
                                    mBind.tvStatus.setTextColor(getResources().getColor(R.color.green_text));
                                    mBind.ivStatusIcon.setImageResource(R.mipmap.ic_succ);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void bindEvent() {
        // Every listener here is this activity, so each of these five ids needs a case in onClick.
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.layoutAddSign.setOnClickListener(this);
        mBind.ivUserSignImg.setOnClickListener(this);
        mBind.btnNext.setOnClickListener(this);
        mBind.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.layout_addSign:
            case R.id.iv_userSignImg:
                // Request code 0 must match the check in onActivityResult; both the placeholder
                // and the preview reopen the pad, letting the user redraw.
                startActivityForResult(new Intent(mContext, SignatureActivity.class), 0);
                break;
            case R.id.btn_next:
                // showStep2 validates first, so a tap here may only show a toast.
                showStep2();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back from step 2 or 3 closes the screen instead of going to the
        // previous step.
        super.onBackPressed();
    }

    private void submit() {
        // The values are read from the input fields at submit time; showStep2 checked name and ID
        // number, while consignee, mobile and address go to the server unchecked.
        Map<String, String> params = new HashMap<>();
        params.put("realname", mBind.etRealName.getText().toString());
        params.put("idcard", mBind.etIdCard.getText().toString());
        params.put("file_id", mData.getString("file_id"));
        params.put("consignee", mBind.etConsignee.getText().toString());
        params.put("mobile", mBind.etMobile.getText().toString());
        params.put("address", mBind.etAddress.getText().toString());
        showLoading();
        ViseHttp.UPLOAD("notarization/notarization_apply.html")
                .addParams(params)
                .addFile("sign_image", new File(mSignFilePath))
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // This callback closes the loading dialog itself and does not call
                        // super.onSuccess.
                        XLoadingDialog.with(mContext).dismiss();
                        if (isHttpSucc(response)) {
                            showStep3();
                            // The server echoes the saved application, and step 3 is filled the
                            // same way as in initData.
                            JSONObject result = response.getJSONObject("result");
                            mBind.tvRealName.setText(result.getString("realname"));
                            mBind.tvIdCard.setText(result.getString("idcard"));
                            mBind.tvConsignee.setText(result.getString("consignee"));
                            mBind.tvMobile.setText(result.getString("mobile"));
                            mBind.tvAddress.setText(result.getString("address"));

                            XImage.getInstance().load(mBind.ivUserSignImg3, App.getServer() + result.getString("sign_license"));

                        } else {
                            // For a balance too low, this listener opens TopUpActivity on any
                            // dismissal of the tips dialog: the user closing it has the same effect
                            // as the timed close below.
                            Dialog dialog = DialogUtil.showTips(mContext, "提示", response.getString("msg"), null, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    // The status is read again when the dialog closes, so only
                                    // -102 leads to the top-up screen.
                                    if (response.getIntValue("status") == -102) {
                                        startActivity(TopUpActivity.class);
                                    }
                                }
                            });

                            // -1 goes back to step 1 with the typed fields kept for correction;
                            // -102 closes the tips after 2000 ms, which through the listener opens
                            // TopUpActivity; any other failure shows the tips and stays on step 2.
                            int status = response.getIntValue("status");
                            if (status == -1) { //重新填写信息
                                showStep1();
                            } else if (status == -102) { // 去充值
                                new XHandler().postDelayed(() -> {
                                    // If the user closed the tips within the 2000 ms, the listener
                                    // has already run and nothing more happens here.
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }, 2000);

                            }
                        }
                    }

                });
    }

    private void showStep1() {
        mBind.layoutStep1.setVisibility(View.VISIBLE);
        mBind.layoutStep2.setVisibility(View.GONE);
        mBind.layoutStep3.setVisibility(View.GONE);
        //step2
        mBind.tvStep2.setTextColor(getResources().getColor(R.color.gray));
        mBind.tvStep2Icon.setBackgroundResource(R.drawable.bg_circle_gray);
        // line
        mBind.line1.setBackgroundColor(getResources().getColor(R.color.gray));
        mBind.line2.setBackgroundColor(getResources().getColor(R.color.gray));
    }

    private void showStep2() {
        String realname = mBind.etRealName.getText().toString();
        String idCard = mBind.etIdCard.getText().toString();
        // Checks run in order: name and ID number must be non-empty and the number must pass
        // XRegexUtils.checkIdCard, then a signature must exist; the first failure shows a toast
        // and stays on step 1.
        if (isEmpty(realname) ||
                isEmpty(idCard) ||
                !XRegexUtils.checkIdCard(idCard)) {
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
        //step2
        mBind.tvStep2.setTextColor(getResources().getColor(R.color.green_text));
        mBind.tvStep2Icon.setBackgroundResource(R.drawable.bg_circle_green);
        // line
        mBind.line1.setBackgroundColor(getResources().getColor(R.color.green_text));
        mBind.line2.setBackgroundColor(getResources().getColor(R.color.green_text));

        mBind.tvFileName.setText(mData.getString("filename"));
        // create_time is in seconds and is scaled to milliseconds, e.g. 1500 becomes 1,500,000 ms;
        // getLongValue gives 0 when it is absent.
        mBind.tvCreateTime.setText(XDateUtils.millis2String(mData.getLongValue("create_time") * 1000));

        showLoading();
        // The fee is fetched again each time step 2 is entered, and use_money fills both amount
        // fields with the coin unit appended.
        ViseHttp.POST("notarization/notarization_payinfo.html")
                .addParam("type", "4")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (isHttpSucc(response)) {
                            JSONObject result = response.getJSONObject("result");
                            mBind.tvMoney.setText(result.getString("use_money") + "公证币");
                            mBind.tvMoneyAll.setText(result.getString("use_money") + "公证币");
                        }
                    }
                });
    }

    /**
     * Marks every step indicator and all four lines green; used both for an existing application
     * in initData and after a successful submit.
     */
    private void showStep3() {
        mBind.layoutStep1.setVisibility(View.GONE);
        mBind.layoutStep2.setVisibility(View.GONE);
        mBind.layoutStep3.setVisibility(View.VISIBLE);

        //step2
        mBind.tvStep2.setTextColor(getResources().getColor(R.color.green_text));
        mBind.tvStep2Icon.setBackgroundResource(R.drawable.bg_circle_green);
        // step3
        mBind.tvStep3.setTextColor(getResources().getColor(R.color.green_text));
        mBind.tvStep3Icon.setBackgroundResource(R.drawable.bg_circle_green);
        // line
        mBind.line1.setBackgroundColor(getResources().getColor(R.color.green_text));
        mBind.line2.setBackgroundColor(getResources().getColor(R.color.green_text));
        // line3
        mBind.line3.setBackgroundColor(getResources().getColor(R.color.green_text));
        mBind.line4.setBackgroundColor(getResources().getColor(R.color.green_text));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled signature, or any other request code, keeps the previous path and preview.
        if (resultCode == RESULT_OK && requestCode == 0) {
            mSignFilePath = data.getStringExtra("filePath");
            // Swaps the add-signature placeholder for a preview of the saved image, which stays
            // tappable to redraw.
            mBind.layoutAddSign.setVisibility(View.GONE);
            mBind.ivUserSignImg.setVisibility(View.VISIBLE);
            XImage.getInstance().load(mBind.ivUserSignImg, mSignFilePath);
        }
    }


    /**
     * The JSON object must carry file_id, filename and create_time; a type of 1 forces the step 3
     * view even when the server status is 0.
     */
    public static void startThisActivity(Context context, JSONObject jsonObject, int type) {
        Intent intent = new Intent(context, Notarize4Activity.class);
        intent.putExtra("data", jsonObject.toJSONString());
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
