/*
 * Hosts a signature drawing view under a title bar. Clear wipes the drawing. Save writes the
 * drawing to a file and hands that file's path back to the calling screen as the "filePath" extra
 * with RESULT_OK.
 */
package com.qualanix.notarize.ui.signature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivitySignatureBinding;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.statusbar.XStatusBar;

public class SignatureActivity extends XActivity {
    private ActivitySignatureBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivitySignatureBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        // Makes the status bar transparent over the included title layout.
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());

    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("个人签名");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.btnClear.setOnClickListener(this);
        mBind.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button lives in the included title layout but is matched here by its ID
            // like the other buttons.
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_clear:
                mBind.signatureView.clear();
                break;
            case R.id.btn_save:
                // If saving fails, the screen stays open with a toast and no result is set here.
                if (mBind.signatureView.saveViewBitmap()) {
                    Intent data = new Intent();
                    data.putExtra("filePath", mBind.signatureView.getSavePath());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    showToast("签名文件保存失败");
                }
                break;
        }
    }
}
