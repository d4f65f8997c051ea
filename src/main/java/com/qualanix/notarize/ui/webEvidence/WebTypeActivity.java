/*
 * Lets the user enter a URL and choose a desktop or mobile view before starting
 * WebEvidenceActivity. mType holds the current choice. It changes only through changeType when one
 * of the two layouts is tapped, and it is passed along when the open button is pressed. A hint
 * text with a styled tail opens a sample article in WebActivity when tapped.
 */
package com.qualanix.notarize.ui.webEvidence;

import com.qualanix.notarize.App;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityWebtypeBinding;
import com.qualanix.notarize.ui.WebActivity;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.statusbar.XStatusBar;

/**
 * 网页存证输入网址页面
 */
public class WebTypeActivity extends XActivity {

    private ActivityWebtypeBinding mBind;
    /**
     * It starts as "pc", so the desktop user agent is used unless the mobile layout is tapped.
     */
    private String mType = "pc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityWebtypeBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {

        XStatusBar.setTranslucentForImageView(this, 1, mBind.layoutTitle.btnBack);
        mBind.layoutTitle.tvTitle.setText("网页取证");

        String suggest = getString(R.string.webSuggest);

        SpannableString ss = new SpannableString(suggest);
        // The span starts at character 15 of the webSuggest string, so that string must be at
        // least 15 characters long or setSpan throws. The tail from there on is drawn green and
        // underlined.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.green_text));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        }, 15, suggest.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops a coloured background from flashing over the span when it
        // is pressed.
        mBind.tvUseMethod.setHighlightColor(Color.TRANSPARENT);
        mBind.tvUseMethod.setText(ss);

        mBind.tvUseMethod.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.btnOpen.setOnClickListener(this);
        mBind.layoutPc.setOnClickListener(this);
        mBind.layoutMobile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_open:
                String url = mBind.etWebUrl.getText().toString();
                // An empty field falls back to a default homepage. Otherwise the text is passed
                // exactly as typed, with no scheme added.
                if (isEmpty(url)) {
                    url = "http://www.baidu.com";
                }
                WebEvidenceActivity.startActivity(mContext, url, mType);
                break;
            case R.id.layout_pc:
                changeType("pc");
                break;
            case R.id.layout_mobile:
                changeType("mobile");
                break;
            case R.id.tv_useMethod:
                // The path is appended directly to App.getServer(), so that base must end with a
                // slash.
                WebActivity.startActivity(mContext,
                        App.getServer() + "api/Article/detail/article_id/4.html", "网页存证样例");
                break;
        }
    }

    private void changeType(String type) {
        // mType keeps the raw value, while the styling treats every value other than "pc" as
        // mobile.
        this.mType = type;
        if ("pc".equals(type)) {
            mBind.layoutPc.setBackgroundResource(R.drawable.bg_white_round5_green);
            mBind.ivPc.setImageResource(R.mipmap.ic_pc_selected);

            mBind.layoutMobile.setBackgroundResource(R.drawable.bg_white_round5_gray);
            mBind.ivMobile.setImageResource(R.mipmap.ic_mobile_normal);

        } else {
            mBind.layoutPc.setBackgroundResource(R.drawable.bg_white_round5_gray);
            mBind.ivPc.setImageResource(R.mipmap.ic_pc_normal);

            mBind.layoutMobile.setBackgroundResource(R.drawable.bg_white_round5_green);
            mBind.ivMobile.setImageResource(R.mipmap.ic_mobile_selected);
        }
    }

}
