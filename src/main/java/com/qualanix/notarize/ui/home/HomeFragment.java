/*
 * The home tab shows one banner image and a three-column grid of the six labels in TYPES. A cell's
 * position plus one gives the type number that open() switches on. Audio, photo, video and web
 * open their screens directly. Call and file evidence go through ask(), which requests permissions
 * and opens the screen on grant, or shows the reason as a toast on denial.
 */
package com.qualanix.notarize.ui.home;

import android.Manifest;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.FragmentHomeBinding;
import com.qualanix.notarize.ui.audioRecorder.AudioRecorderActivity;
import com.qualanix.notarize.ui.fileEvidence.FileEvidence1Activity;
import com.qualanix.notarize.ui.phoneEvidence.TabHomeActivity;
import com.qualanix.notarize.ui.webEvidence.WebTypeActivity;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XFragment;
import com.youth.xframe.utils.permission.XPermission;
import com.zensatra.lib.CameraActivity;

import java.util.Arrays;

/**
 * The home tab: the banner and the six evidence types (1 call, 2 on-site audio, 3 photo, 4 video,
 * 5 web page, 6 file), each opening its screen.
 */
public class HomeFragment extends XFragment {
    /**
     * The order fixes the type numbers: index 0 is type 1, and so on up to index 5, type 6.
     */
    private static final String[] TYPES = {"电话录音", "现场录音", "拍照取证", "录像取证", "网页取证", "文件取证"};

    private FragmentHomeBinding mBinding;

    @Override
    protected View getLayout() {
        mBinding = FragmentHomeBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView(View view) {
        mBinding.vpHomeBanner.setData(Arrays.asList(R.mipmap.ic_banner), null);
        // With three columns, the six types fill two rows.
        mBinding.listHomeItems.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.listHomeItems.setAdapter(new XRecyclerViewAdapter<String>(mBinding.listHomeItems,
                Arrays.asList(TYPES), R.layout.item_home_item) {
            @Override
            protected void bindData(XViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_homeItemName, data);
                // Adding one makes the types run from 1 to 6, matching the cases in open(). For
                // example, the fourth cell, position 3, opens type 4, video.
                holder.itemView.setOnClickListener(v -> open(position + 1));
            }
        });
    }

    private void open(int type) {
        switch (type) {
            case 1:
                // The type number doubles as the permission request code: 1 here and 6 for files.
                ask(type, new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE}, "电话录音需要通话记录、通讯录和电话权限", TabHomeActivity.class);
                break;
            case 2:
                startActivity(AudioRecorderActivity.class);
                break;
            case 3:
                // Photo and video share CameraActivity, told apart by the mode flag.
                startActivity(CameraActivity.getIntent(mContext, CameraActivity.MODE_PHOTO));
                break;
            case 4:
                startActivity(CameraActivity.getIntent(mContext, CameraActivity.MODE_VIDEO));
                break;
            case 5:
                startActivity(WebTypeActivity.class);
                break;
            case 6:
                // From API 33, media access is requested per media kind; on older versions the
                // single READ_EXTERNAL_STORAGE permission is asked.
                ask(type, Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, "文件取证需要读取文件的权限",
                        FileEvidence1Activity.class);
                break;
        }
    }

    /** Opens the screen once the permissions it needs are allowed; refused, says why. */
    private void ask(int requestCode, String[] permissions, String why, Class<?> screen) {
        // The listener captures screen and why, so each request opens its own screen or shows its
        // own reason.
        XPermission.requestPermissions(mContext, requestCode, permissions, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted(int requestCode) {
                startActivity(screen);
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                showToast(why);
            }
        });
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }
}
