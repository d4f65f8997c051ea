/*
 * Shows a modal agreement prompt whose text carries two clickable links, each opening a bundled
 * HTML page in WebActivity. onCreate sets the layout, then initView binds the views and calls
 * setKeywordClickable once per link. setKeywordClickable finds the link label with a regex and
 * passes its range to setClickTextView, which attaches the ClickableSpan and turns on link clicks.
 * The OK and cancel buttons both report to the caller's optional listener and then dismiss.
 */
package com.qualanix.notarize.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.WebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProtocolDialog extends Dialog implements View.OnClickListener {
    private TextView tvContent;
    private Button btnOk;
    private Button btnCancel;
    private DialogInterface.OnClickListener listener;

    public ProtocolDialog(Context context, DialogInterface.OnClickListener listener) {
        super(context, R.style.MyAlertDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close the dialog, so it closes only through one
        // of the two buttons.
        setCancelable(false);
        this.listener = listener;
    }


    /**
     * Must run after setContentView in onCreate, since every findViewById here depends on the
     * dialog_protocol layout.
     */
    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.dialog_btn_ok);
        btnOk.setOnClickListener(this);
        btnCancel = findViewById(R.id.dialog_btn_cancel);
        btnCancel.setOnClickListener(this);

        SpannableString content = new SpannableString("在使用本产品之前，请您阅读本产品相关的《用户协议》和《隐私协议》，点击‘同意’表示您已经完全清楚并接受各种条款。");
        // Both keyword calls below add spans to this same SpannableString and set it on the
        // TextView again, so the second call keeps the first link.
        tvContent.setText(content);
        setKeywordClickable(tvContent, content, Pattern.compile("《用户协议》"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startActivity(getContext(), "file:///android_asset/protocol.html", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link colour with the green text colour and keeps the
                // underline on.
                ds.setColor(getContext().getResources().getColor(R.color.green_text));
                ds.setUnderlineText(true);
            }
        });

        setKeywordClickable(tvContent, content, Pattern.compile("《隐私协议》"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startActivity(getContext(), "file:///android_asset/privacy.html", "隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.green_text));
                ds.setUnderlineText(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // OK passes 1 and cancel passes -1 as the listener's second argument; the listener may be
        // null, and the dialog dismisses in both cases.
        switch (v.getId()) {
            case R.id.dialog_btn_ok: {
                if (listener != null) {
                    listener.onClick(this, 1);
                }
                dismiss();
                break;
            }
            case R.id.dialog_btn_cancel: {
                if (listener != null) {
                    listener.onClick(this, -1);
                }
                dismiss();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        initView();
    }

    /**
     * 给用户协议和隐私协议设置点击监听事件
     */
    public void setClickTextView(TextView tv, SpannableString spStr, int start, int end, ClickableSpan clickableSpan) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        spStr.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spStr);
        // Without LinkMovementMethod the TextView would not route touches to
        // ClickableSpan.onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setKeywordClickable(TextView tv, SpannableString spStr, Pattern pattern, ClickableSpan clickableSpan) {
        // 匹配关键字
        Matcher matcher = pattern.matcher(spStr.toString());
        while (matcher.find()) {
            String key = matcher.group();
            // Empty matches are skipped because a zero-length range would give a span that cannot
            // be tapped.
            if ("".equals(key)) continue;
            // 取得匹配的起始位置
            int startPosition = spStr.toString().indexOf(key);
            int endPosition = startPosition + key.length();
            setClickTextView(tv, spStr, startPosition, endPosition, clickableSpan);
        }
    }
}
