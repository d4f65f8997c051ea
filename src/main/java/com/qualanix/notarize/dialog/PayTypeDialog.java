/*
 * Offers two payment methods for one package. Clicking one closes the dialog and passes the chosen
 * type and goods to PayUtil.createPayOrder. The constructor stores activity and goods before
 * calling init(), so the click handlers see both fields set.
 */
package com.qualanix.notarize.dialog;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.DialogPaytypeBinding;
import com.qualanix.notarize.pay.PayUtil;

/**
 * Lets the user pay for a top-up package with Alipay or WeChat.
 */
public class PayTypeDialog extends BaseDialog {
    private final Activity activity;
    private final JSONObject goods;

    public PayTypeDialog(Context context, Activity activity, JSONObject goods) {
        super(context, R.style.MyAlertDialog);
        this.activity = activity;
        this.goods = goods;
        init();
    }

    @Override
    protected void init() {
        DialogPaytypeBinding bind = DialogPaytypeBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Type 0 is the Alipay row and type 1 the WeChat row; this number is what PayUtil
        // receives.
        bind.layoutZhifubao.setOnClickListener(v -> pay(0));
        bind.layoutWeixin.setOnClickListener(v -> pay(1));
        bind.btnClose.setOnClickListener(v -> dismiss());
    }

    private void pay(int type) {
        // The dialog is dismissed before the payment order is created.
        dismiss();
        PayUtil.getInstance(activity).createPayOrder(activity, type, goods);
    }
}
