/*
 * Shows the notarization notice screen under a title bar. The back button closes it and the next
 * button opens Notarize2Activity.
 */
package com.qualanix.notarize.ui.notarizationApply;

import android.os.Bundle;
import android.view.View;

import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityNotarize1Binding;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.statusbar.XStatusBar;

public class Notarize1Activity extends XActivity {
    private ActivityNotarize1Binding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityNotarize1Binding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        // Makes the status bar transparent over the title layout, so the title bar shows behind
        // it.
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("公证须知");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        // Both buttons use this activity as their listener, so each tap goes through onClick and
        // is routed by the tapped view's id.
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_back){
            finish();
        }else if(v.getId() == R.id.btn_next){
            startActivity(Notarize2Activity.class);
        }
    }
}
