/*
 * Shows a title and a block of text passed in through the launching Intent. startActivity puts
 * both strings under the extras "title" and "content", and initView reads them back into the title
 * bar and content view. onCreate inflates the view binding and sets a white status bar with dark
 * icons. The back button finishes the activity.
 */
package com.qualanix.notarize.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.qualanix.notarize.databinding.ActivityTextbrowserBinding;
import com.youth.xframe.base.XActivity;

/**
 * 文字展示页面
 */
public class TextBrowserActivity extends XActivity {
    private ActivityTextbrowserBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityTextbrowserBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());

        //设置Android状态栏的字体颜色，状态栏为亮色的时候字体和图标是黑色，状态栏为暗色的时候字体和图标为白色
        getWindow().setStatusBarColor(Color.WHITE);
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LIGHT_STATUS_BAR
        // makes its icons dark so they stay visible on the white bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        // A missing extra gives null, which the TextView shows as empty text.
        String title = getIntent().getStringExtra("title");
        mBind.layoutTitle.tvTitle.setText(title);

        String content = getIntent().getStringExtra("content");
        mBind.tvContent.setText(content);
    }

    @Override
    protected void initData() {

    }

    /**
     * 启动活动的方法
     */
    public static void startActivity(Context context,String title,String content) {
        // The extra keys here must match the ones initView reads.
        Intent intent = new Intent(context, TextBrowserActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }
}
