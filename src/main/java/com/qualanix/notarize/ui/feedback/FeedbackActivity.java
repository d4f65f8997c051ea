/*
 * Lets the user type feedback and send it to the server. The text goes in a POST to the feedback
 * endpoint together with the device's Android ID. A blank entry is stopped locally and never sent.
 * Whatever message the server returns is shown as a toast.
 */
package com.qualanix.notarize.ui.feedback;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.App;
import com.qualanix.notarize.databinding.ActivityFeedbackBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.statusbar.XStatusBar;

public class FeedbackActivity extends XActivity {
    private ActivityFeedbackBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("联系客服");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(v -> finish());
        // The text is read from the input when the button is pressed, so each press sends the
        // current contents.
        mBind.btnSubmit.setOnClickListener(v -> {
            String content = mBind.etContent.getText().toString();
            // An empty entry shows a prompt and returns before any loading indicator or request is
            // started.
            if (isEmpty(content)) {
                showToast("请输入反馈内容");
                return;
            }
            showLoading();
            // The text goes as msg_content and the device identifier as unique_id.
            ViseHttp.POST("user/feedback_add.html")
                    .addParam("unique_id", App.getAndroidID())
                    .addParam("msg_content", content)
                    .request(new HttpCallback<JSONObject>(mContext) {
                        @Override
                        public void onSuccess(JSONObject object) {
                            super.onSuccess(object);
                            // The server's msg is toasted as received. The screen stays open and
                            // the input is not cleared, so pressing again sends the same text
                            // again.
                            showToast(object.getString("msg"));
                        }
                    });
        });
    }
}
