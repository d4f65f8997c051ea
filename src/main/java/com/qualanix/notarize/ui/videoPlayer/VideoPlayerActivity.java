/*
 * Shows a video player for one file path. The static startActivity puts the path into the intent,
 * initView reads it back and passes it to a VideoPlayFragment placed in the layout's container,
 * and the back button closes the screen.
 */
package com.qualanix.notarize.ui.videoPlayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zensatra.lib.VideoPlayFragment;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityVideoplayerBinding;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.statusbar.XStatusBar;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends XActivity {

    private ActivityVideoplayerBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityVideoplayerBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        // Makes the status bar transparent over the title layout, so the title area extends under
        // it.
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle);
    }

    @Override
    protected void initView() {

        // This is null when the activity was started without the "filePath" extra, for example not
        // through startActivity below; the fragment then gets a null key_video_uri.
        String filePath = getIntent().getStringExtra("filePath");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("urlType", 1);
        bundle.putString("key_video_uri", filePath);
        videoPlayFragment.setArguments(bundle);
        // replace removes any fragment already in the container, so the container holds a single
        // player.
        transaction.replace(R.id.container, videoPlayFragment);
        transaction.commit();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        mBind.btnBack.setOnClickListener(v -> finish());
    }

    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("filePath", path);
        context.startActivity(intent);
    }

}
