/*
 * Lists the uploaded files of one type and lets the user select at most one of them to notarize.
 * Two requests run each time the screen starts: one replaces the file list and one fetches the
 * price. Both requests and the row clicks share curSelectedPosition and mMoney to keep the price
 * label in step. The next button copies the chosen row's id and name into the keys "file_id" and
 * "filename" and hands the row to Notarize4Activity.
 */
package com.qualanix.notarize.ui.notarizationApply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityNotarize3Binding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.utils.FileUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XDateUtils;

import java.util.List;

public class Notarize3Activity extends XActivity {
    private ActivityNotarize3Binding mBind;
    /**
     * Holds the file type as a string "1" to "6" taken from the intent extra. It picks the title,
     * the request filter and the row icons.
     */
    private String mType;
    /**
     * Holds the rows from the latest successful list response. The adapter and the next button
     * both index into it.
     */
    private List<JSONObject> mList;
    /**
     * Gives the index of the selected row in mList, or -1 when no row is selected.
     */
    private int curSelectedPosition = -1;
    /**
     * Holds the price text from the pay-info request. It stays null until that request succeeds.
     */
    private String mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mType is read here, before any of the methods that switch on it or send it in a request.
        mType = getIntent().getStringExtra("fileType");
        mBind = ActivityNotarize3Binding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());

        getWindow().setStatusBarColor(Color.WHITE);
        // A white status bar with dark icons, and content laid out underneath the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void initView() {
        String title = null;
        // For a type outside "1" to "6", title stays null and the default title text is kept.
        switch (mType){
            case "1":
                title = "通话录音";
                break;
            case "2":
                title = "现场录音";
                break;
            case "3":
                title = "照片图片";
                break;
            case "4":
                title = "音频视频";
                break;
            case "5":
                title = "网页取证";
                break;
            case "6":
                title = "托管文件";
                break;
        }
        if (title != null) {
            mBind.layoutTitle.tvTitle.setText(title);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The data loads in onStart, so the list and the price are fetched again each time the
        // screen becomes visible, for example on returning from Notarize4Activity.
        getData();
    }

    private void getData() {
        showLoading();
        ViseHttp.GET("notarization/filelist.html")
                .addParam("filetype", mType + "")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        if(XHttp.isSucc(data)){
                            // Each successful response replaces mList and the adapter. Selection
                            // indexes refer to this list, so an earlier selection is cleared.
                            mList = data.getJSONArray("dataList").toJavaList(JSONObject.class);
                            if (curSelectedPosition != -1) {
                                curSelectedPosition = -1;
                                mBind.tvMoney.setText("0 公证币");
                            }
                            mBind.fileList.setAdapter(new FileAdapter(mBind.fileList, mList, R.layout.item_notarize3));
                        }
                    }
                });

        // Fetches the price with a fixed "type" parameter. The value does not depend on mType.
        ViseHttp.POST("notarization/notarization_payinfo.html")
                .addParam("type", "4")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // The price request runs independently of the list request. mMoney stays
                        // null until it succeeds; a row selected before then gets the price now.
                        if(isHttpSucc(data)){
                            JSONObject result = data.getJSONObject("result");
                            // The price is kept as text and shown with the "公证币" suffix wherever
                            // the label is set.
                            mMoney = result.getString("use_money");
                            if (curSelectedPosition != -1) {
                                mBind.tvMoney.setText(mMoney + "公证币");
                            }
                        }
                    }
                });
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(view -> finish());

        mBind.btnNext.setOnClickListener(view -> {
            // Without a selection the user gets a toast, and no index into mList is attempted.
            if(curSelectedPosition == -1){
                showToast("请选择要公证的文件");
                return;
            }
            // The put calls change the JSONObject that mList holds, so the copied keys stay on
            // that row until the list is next replaced.
            JSONObject item = mList.get(curSelectedPosition);
            item.put("file_id", item.getString("id"));
            item.put("filename", item.getString("name"));
            Notarize4Activity.startThisActivity(mContext, item, 0);
        });
    }

    private class FileAdapter extends XRecyclerViewAdapter<JSONObject>{

        public FileAdapter(RecyclerView recyclerView, List<JSONObject> data, int layoutId) {
            super(recyclerView, data, layoutId);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject data, int position) {
            holder.setText(R.id.tv_fileName, data.getString("name"));
            holder.setText(R.id.tv_length, FileUtils.FormetFileSize(data.getLongValue("size")));
            // The upload_time value is in seconds and is converted to milliseconds for formatting.
            // For example, 90 becomes 90000.
            long time = data.getLongValue("upload_time") * 1000;
            // The checked state is worked out again on every bind, so only the row at
            // curSelectedPosition shows as checked.
            holder.setChecked(R.id.checkbox, curSelectedPosition == position);
            holder.setText(R.id.tv_dateTime, XDateUtils.millis2String(time, "yyyy-MM-dd HH:mm:ss"));

            // The listener is attached again on every bind and captures the position it was bound
            // with.
            holder.itemView.setOnClickListener(view -> {
                // Tapping the selected row clears the selection and shows a price of 0. Tapping
                // any other row moves the selection there and shows mMoney, once it is known.
                if(curSelectedPosition == position)
                {
                    curSelectedPosition = -1;
                    mBind.tvMoney.setText("0 公证币");
                }
                else {
                    curSelectedPosition = position;
                    mBind.tvMoney.setText(mMoney == null ? "" : mMoney + "公证币");
                }
                // All rows are rebound so that the previously checked box clears and the new one
                // shows as checked.
                notifyDataSetChanged();
            });

            // The icon depends on the screen's type, not on the row, so every row gets the same
            // icon.
            switch (mType){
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
     * Builds the launch intent. The "fileType" key must match the one onCreate reads back into
     * mType.
     */
    public static Intent getIntent(Context context, String fileType) {
        Intent intent = new Intent(context, Notarize3Activity.class);
        intent.putExtra("fileType", fileType);
        return intent;
    }
}
