/*
 * Shows the top-up layout with a transparent status bar over the back area; its only behaviour is
 * closing when the back button is tapped.
 */
package com.qualanix.notarize.ui.topUp;

import android.os.Bundle;

import com.qualanix.notarize.databinding.ActivityTopupBinding;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.statusbar.XStatusBar;

public class TopUpActivity extends XActivity {
    private ActivityTopupBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityTopupBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        // The back layout is the view the transparent status bar is applied over.
        XStatusBar.setTransparentForImageView(this, mBind.layoutBack);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        mBind.btnBack.setOnClickListener(v -> finish());
    }

}
