/*
 * Fetches the stored files of one category from the server and lists them, opening FileDetail for
 * the tapped entry. The category code arrives as the fileType string extra and drives the title,
 * the request parameter and the row icon. getData runs in onStart, so the list is requested again
 * each time the screen comes back into view, such as after AudioRecorderActivity or FileDetail
 * closes.
 */
package com.qualanix.notarize.ui.fileList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityFilelistBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.ui.audioRecorder.AudioRecorderActivity;
import com.qualanix.notarize.ui.fileDetail.FileDetail;
import com.qualanix.notarize.utils.FileUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.List;

/**
 * Script: <文件列表>
 */
public class FileListActivity extends XActivity {

    /**
     * Must not be null: both switch statements on it throw a NullPointerException if the extra was
     * not set, so launch through getIntent with a non-null code.
     */
    private String mType; // 1-通话录音；2-现场录音；3-照片图片；4-音频视频；5-网页取证；6-托管文件
    private ActivityFilelistBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getStringExtra("fileType");
        mBind = ActivityFilelistBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        switch (mType) {
            case "1":
                mBind.layoutTitle.tvTitle.setText("通话录音");
                // Only the call-recording category, code "1", makes the button that opens
                // AudioRecorderActivity visible.
                mBind.btnToRecord.setVisibility(View.VISIBLE);
                break;
            case "2":
                mBind.layoutTitle.tvTitle.setText("现场录音");
                break;
            case "3":
                mBind.layoutTitle.tvTitle.setText("照片图片");
                break;
            case "4":
                mBind.layoutTitle.tvTitle.setText("音频视频");
                break;
            case "5":
                mBind.layoutTitle.tvTitle.setText("网页取证");
                break;
            case "6":
                mBind.layoutTitle.tvTitle.setText("托管文件");
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in initData fetches the list again on every restart of the
        // activity, not just once at creation.
        getData();
    }

    @Override
    protected void initData() {
    }

    private void getData() {
        showLoading();
        // 创建请求
        ViseHttp.GET("notarization/filelist.html")
                .addParam("filetype", mType + "")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // Only a response that XHttp.isSucc accepts replaces the adapter;
                        // otherwise the list already shown, if any, stays as it is.
                        if (XHttp.isSucc(data)) {
                            // The dataList array becomes JSONObject rows, which FileAdapter reads
                            // by the field names name, size, status and upload_time.
                            List<JSONObject> list = data.getJSONArray("dataList").toJavaList(JSONObject.class);
                            mBind.fileList.setAdapter(new FileAdapter(mBind.fileList, list, R.layout.item_filelist));
                        }
                    }
                });
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(v -> finish());
        mBind.btnToRecord.setOnClickListener(v -> {
            this.startActivity(AudioRecorderActivity.class);
        });
    }

    private class FileAdapter extends XRecyclerViewAdapter<JSONObject> {

        public FileAdapter(RecyclerView recyclerView, List<JSONObject> dataList, int itemLayoutRes) {
            super(recyclerView, dataList, itemLayoutRes);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject data, int position) {
            holder.setText(R.id.tv_fileName, data.getString("name"));
            holder.setText(R.id.tv_length, FileUtils.FormetFileSize(data.getLongValue("size")));
            int status = data.getIntValue("status");
            // Status -1 marks a file deleted because its evidence storage period expired; that row
            // shows the notice in red in place of an upload time.
            if (status == -1) {
                holder.setText(R.id.tv_dateTime, "因存证期限过期，文件已删除");
                holder.setTextColorRes(R.id.tv_dateTime, R.color.red);
            } else {
                // upload_time is in seconds, so it is scaled to milliseconds before formatting;
                // for example, 90 becomes 90000.
                holder.setText(R.id.tv_dateTime, XDateUtils.millis2String(data.getLongValue("upload_time")*1000, "yyyy-MM-dd HH:mm:ss"));
                // The color is set in both branches because rows are reused; without this, a row
                // that once showed the red notice would keep red text for a normal file.
                holder.setTextColorRes(R.id.tv_dateTime, R.color.black);
            }
            holder.itemView.setOnClickListener(v -> {
                // The whole row object goes to FileDetail, so it receives every field the server
                // returned for this entry.
                FileDetail.startThisActivity(mContext, data);
            });
            // Picks the icon by category code; an unknown code sets none and leaves the row's
            // previous icon in place.
            switch (mType) {
                case "1":
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_phone);
                    break;
                case "2":
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_audio);
                    break;
                case "3":
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_camera);
                    break;
                case "4":
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_video);
                    break;
                case "5":
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_web);
                    break;
                case "6":
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_file);
                    break;
            }
        }
    }

    /**
     * type should be one of the string codes listed on mType, because initView and FileAdapter
     * switch on it.
     */
    public static Intent getIntent(Context context, String type) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("fileType", type);
        return intent;
    }
}
