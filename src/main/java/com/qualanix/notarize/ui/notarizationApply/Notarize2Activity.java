/*
 * Fetches per-type file statistics from the server and shows them as a folder list. Each folder
 * has an icon chosen by its filetype. Tapping a folder opens Notarize3Activity with that filetype
 * passed as a string, and that screen then lists the files of the type.
 */
package com.qualanix.notarize.ui.notarizationApply;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityNotarize2Binding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.List;

public class Notarize2Activity extends XActivity {
    private ActivityNotarize2Binding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityNotarize2Binding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("申请公证");
    }

    @Override
    protected void initData() {
        // The loading indicator is shown before the request is sent. Its dismissal is left to
        // HttpCallback.
        showLoading();
        ViseHttp.GET("notarization/file_statistics.html")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // Only a response accepted by XHttp.isSucc fills the list. For any other
                        // response no adapter is set and the list stays as it was.
                        if(XHttp.isSucc(data)){
                            // Each successful response builds a new adapter from the "result"
                            // array. Each element becomes one JSONObject row that uses the
                            // item_notarize2 layout.
                            mBind.listFilesFolder.setAdapter(new FolderAdapter(mBind.listFilesFolder,
                                    data.getJSONArray("result").toJavaList(JSONObject.class), R.layout.item_notarize2));
                        }
                    }
                });
    }

    @Override
    protected void bindEvent() {
        // This screen's back button uses a lambda rather than a shared onClick.
        mBind.layoutTitle.btnBack.setOnClickListener(v -> finish());

    }

    /**
     * Binds one folder row per statistics entry, reading the keys "filetypename" and "filetype".
     */
    private class FolderAdapter extends XRecyclerViewAdapter<JSONObject>{

        public FolderAdapter(RecyclerView recyclerView, List<JSONObject> data, int layoutId) {
            super(recyclerView, data, layoutId);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject data, int position) {
            holder.setText(R.id.tv_folderName, data.getString("filetypename"));
            // fastjson's getIntValue returns 0 when the key is missing, and 0 falls to the default
            // branch, which sets no icon.
            int fileType = data.getIntValue("filetype");
            // Types 1 to 6 each map to their own folder icon. Any other value leaves the icon
            // untouched.
            switch (fileType){
                case 1:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_1);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_2);
                    break;
                case 3:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_3);
                    break;
                case 4:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_4);
                    break;
                case 5:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_5);
                    break;
                case 6:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_6);
                    break;
                default:
                    break;
            }
            // The click passes the numeric type as text. For example, 3 becomes "3", which matches
            // the string cases that Notarize3Activity switches on.
            holder.getConvertView().setOnClickListener(v -> {
                startActivity(Notarize3Activity.getIntent(mContext, fileType + ""));
            });
        }
    }
}
