/*
 * Fetches the user's uploaded files of type 1 from the server each time the screen starts and
 * lists them in a RecyclerView. Each row shows the name, the formatted size and either the upload
 * time or an expiry notice, and tapping a row opens FileDetail with that row's JSON. The framework
 * hooks bindEvent, initData and initView are left empty.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.vise.utils.file.FileUtil;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityRecordlistBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.ui.fileDetail.FileDetail;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.request.GetRequest;
import com.youth.xframe.utils.XDateUtils;

import java.util.List;

public class RecordListActivity extends XActivity {
    private ActivityRecordlistBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityRecordlistBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    /**
     * Loading in onStart rather than onCreate refreshes the list when returning from FileDetail.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    private void getData(){
        showLoading();
        GetRequest request = ViseHttp.GET("notarization/filelist.html").addParam("filetype","1");
        request.request(new HttpCallback<JSONObject>(mContext) {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // Only a status of 1 replaces the adapter, so any other response leaves the
                // earlier list on screen.
                if (data.getIntValue("status") == 1){
                    List<JSONObject> list = data.getJSONArray("dataList").toJavaList(JSONObject.class);
                    mBind.fileList.setAdapter(new FileAdapter(mBind.fileList,list,R.layout.item_filelist));
                }
            }
        });
    }

    private class FileAdapter extends XRecyclerViewAdapter<JSONObject> {

        public FileAdapter(RecyclerView recyclerView, List<JSONObject> datas,int mLayoutId) {
            super(recyclerView, datas, mLayoutId);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject data, int position) {
            holder.setText(R.id.tv_fileName,data.getString("name"));
            holder.setText(R.id.tv_length,FileUtil.formatFileSizeToString(data.getLongValue("size")));
            // A status of -1 marks a file removed after its evidence retention period ran out,
            // shown in red instead of a time.
            if (data.getIntValue("status") == -1){
                holder.setText(R.id.tv_dateTime,"因存证期限过期，文件已删除");
                holder.setTextColorRes(R.id.tv_dateTime,R.color.colorRed);
            } else{
                // upload_time arrives in seconds, so 1,700,000,000 becomes 1,700,000,000,000
                // milliseconds before it is formatted.
                holder.setText(R.id.tv_dateTime, XDateUtils.millis2String(data.getLongValue("upload_time") * 1000, "yyyy-MM-dd HH:mm:ss"));
                // Resets the color because RecyclerView reuses holders, and a red expiry row would
                // otherwise pass its color to later rows.
                holder.setTextColorRes(R.id.tv_dateTime,R.color.color_black);
            }
            holder.setImageResource(R.id.iv_fileType,R.mipmap.ic_play_green);
            // The whole row object goes to FileDetail, so it gets every field the server sent for
            // this file.
            holder.itemView.setOnClickListener(v -> FileDetail.startThisActivity(mContext,data));
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
