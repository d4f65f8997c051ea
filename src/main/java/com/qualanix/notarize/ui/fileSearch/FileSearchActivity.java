/*
 * Searches uploaded files by name and lists the results. Pressing Enter in the search field runs
 * getData, which checks the trimmed text, hides the keyboard and sends a GET request with that
 * text as the filename parameter. On a successful reply, dataList is bound to the RecyclerView
 * through a fresh FileAdapter, and an empty-state layout is shown or hidden by whether any rows
 * came back. Each row shows the name, formatted size, an upload time or expired notice and a type
 * icon, and opens the file detail screen when tapped. The cancel button and the back key both
 * close the keyboard before leaving.
 */
package com.qualanix.notarize.ui.fileSearch;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityFilesearchBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.ui.fileDetail.FileDetail;
import com.qualanix.notarize.utils.FileUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.XKeyboardUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.List;

public class FileSearchActivity extends XActivity {
    private ActivityFilesearchBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding is built before setContentView and kept in mBind, which every other
        // method reads.
        mBind = ActivityFilesearchBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        XStatusBar.setColorNoTranslucent(FileSearchActivity.this, getResources().getColor(R.color.green_text));
    }

    @Override
    protected void initView() {
        mBind.etSearchKey.requestFocus();
        // Returning false leaves the key event to the EditText, so its normal Enter handling still
        // runs after the search starts. Only the key press searches, not its release.
        mBind.etSearchKey.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                getData();
            }
            return false;
        });
    }

    @Override
    protected void initData() {
    }

    private void getData() {
        String filename = mBind.etSearchKey.getText().toString().trim();

        // Whitespace-only input counts as empty after the trim, so no request is sent, and the
        // keyboard is reopened so the user can type straight away.
        if (isEmpty(filename)) {
            showToast("请输入文件名搜索");
            XKeyboardUtils.openKeyboard(mContext, mBind.etSearchKey);
            return;
        }

        XKeyboardUtils.closeKeyboard(FileSearchActivity.this);

        showLoading();
        ViseHttp.GET("notarization/filelist.html")
                .addParam("filename", filename)
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);

                        // When the reply is not a success, the list and the empty view stay as
                        // they were after the previous search.
                        if (XHttp.isSucc(response)) {
                            List<JSONObject> models = response.getJSONArray("dataList").toJavaList(JSONObject.class);

                            // Every successful search installs a new adapter rather than updating
                            // the data of the old one.
                            mBind.fileList.setAdapter(new FileAdapter(mBind.fileList, models, R.layout.item_filelist));
                            if (models == null || models.size() == 0) {
                                mBind.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                            } else {
                                mBind.layoutEmpty.getRoot().setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void bindEvent() {
        // 取消
        mBind.btnCancel.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // The keyboard is closed before the activity finishes, so both the cancel button and the
        // system back key hide it.
        XKeyboardUtils.closeKeyboard(FileSearchActivity.this);

        super.onBackPressed();
    }


    /**
     * This is an inner class rather than a static one so that row clicks can use the outer
     * activity's mContext to open the detail screen.
     */
    private class FileAdapter extends XRecyclerViewAdapter<JSONObject> {

        public FileAdapter(RecyclerView recyclerView, List<JSONObject> datas, int itemLayoutId) {
            super(recyclerView, datas, itemLayoutId);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject data, int position) {
            holder.setText(R.id.tv_fileName, data.getString("name"));
            holder.setText(R.id.tv_length, FileUtils.FormetFileSize(data.getLongValue("size")));
            // Status -1 marks a file removed after its retention period. The text colour is set in
            // both branches because a recycled row would otherwise keep the red or black of an
            // earlier item.
            if (data.getIntValue("status") == -1) {
                holder.setText(R.id.tv_dateTime, "因存证期限过期，文件已删除");
                holder.setTextColorRes(R.id.tv_dateTime, R.color.red);
            } else {
                // upload_time is in seconds and is scaled to milliseconds before formatting, so
                // 1600000000 becomes 1600000000000.
                holder.setText(R.id.tv_dateTime, XDateUtils.millis2String(data.getLongValue("upload_time") * 1000, "yyyy-MM-dd HH:mm:ss"));
                holder.setTextColorRes(R.id.tv_dateTime, R.color.black);
            }
            holder.itemView.setOnClickListener(v -> FileDetail.startThisActivity(FileSearchActivity.this.mContext, data));

            // Only filetype values 1 to 6 set an icon, so any other value leaves whatever image
            // the recycled view last showed.
            switch (data.getIntValue("filetype")) {
                case 1:
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_phone);
                    break;

                case 2:
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_audio);
                    break;

                case 3:
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_camera);
                    break;

                case 4:
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_video);
                    break;

                case 5:
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_web);
                    break;

                case 6:
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_file);
                    break;
            }
        }
    }
}
