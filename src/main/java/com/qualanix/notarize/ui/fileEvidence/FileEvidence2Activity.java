/*
 * Lists the device files of one category and opens FileUploadActivity for the tapped file. The
 * category comes from the fileType extra set by getIntent. initData queries the matching files on
 * a worker thread, then switches to the UI thread to hide the loading dialog and attach
 * FileAdapter. Rows show the name, the formatted size and the date, with a preview for images and
 * videos and a fixed icon otherwise.
 */
package com.qualanix.notarize.ui.fileEvidence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityFilelistBinding;
import com.qualanix.notarize.ui.fileupload.FileUploadActivity;
import com.qualanix.notarize.utils.Constants;
import com.qualanix.notarize.utils.FileUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Script: <文件取证-文件列表>
 */
public class FileEvidence2Activity extends XActivity {

    /**
     * Read once in onCreate, and both the query in initData and the icon choice in FileAdapter
     * switch on it; a value outside 0 to 3 yields an empty list.
     */
    private int mType; // 0-图片；1-视频；2-音频；3-文件
    private ActivityFilelistBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 3, the extension-based file query.
        mType = getIntent().getIntExtra("fileType", 3);
        mBind = ActivityFilelistBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("托管文件");
    }

    @Override
    protected void initData() {
        showLoading("文件读取中");
        // The media query runs off the main thread, and the RecyclerView is only touched inside
        // runOnUiThread, because views must be changed on the UI thread.
        new Thread(()->{
            List<JSONObject> filesList = new ArrayList<>();
            switch (mType) {
                case 0:
                    filesList.addAll(FileUtils.getImageFiles(mContext));
                    break;
                case 1:
                    filesList.addAll(FileUtils.getVideoFiles(mContext));
                    break;
                case 2:
                    filesList.addAll(FileUtils.getAudioFiles(mContext));
                    break;
                case 3:
                    // Builds one LIKE test per extension on the file path column, joined with or;
                    // if the list held pdf and doc, the clause would be (_data LIKE '%pdf' or
                    // _data LIKE '%doc'), matching only paths that end that way.
                    StringBuilder where = new StringBuilder("(");
                    List<String> exts = Constants.getExts();
                    int extsSize = exts.size();
                    for (int i = 0; i < extsSize; i++) {
                        String ext = exts.get(i);
                        where.append(MediaStore.Files.FileColumns.DATA).append(" LIKE '%").append(ext).append("'");
                        // No separator follows the last term, so the clause does not end in a
                        // dangling or before the closing bracket.
                        if (i!=extsSize-1) where.append(" or ");
                    }
                    where.append(")");
                    // Searches the whole external files collection, narrowed only by the clause
                    // built above.
                    filesList.addAll(FileUtils.getFilesWithUri(mContext,MediaStore.Files.getContentUri("external"), where.toString()));
                    break;
            }
            runOnUiThread(()->{
                dismissLoading();
                mBind.fileList.setAdapter(new FileAdapter(mBind.fileList, filesList, R.layout.item_filelist));
            });
        }).start();
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(v -> finish());
    }

    private class FileAdapter extends XRecyclerViewAdapter<JSONObject> {

        public FileAdapter(RecyclerView recyclerView, List<JSONObject> dataList, int itemLayoutRes) {
            super(recyclerView, dataList, itemLayoutRes);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject data, int position) {
            holder.setText(R.id.tv_fileName, data.getString("name"));
            holder.setText(R.id.tv_length, FileUtils.FormetFileSize(data.getLongValue("size")));
            // The date field is in seconds and is scaled to milliseconds for millis2String; for
            // example, 60 becomes 60000.
            holder.setText(R.id.tv_dateTime, XDateUtils.millis2String(data.getLongValue("date")*1000));
            holder.itemView.setOnClickListener(v -> {
                // Passes the file path with type "6", the same code FileListActivity uses for the
                // category that carries this screen's title.
                startActivity(FileUploadActivity.getIntent(mContext, data.getString("path"), "6"));
            });
            switch (mType) {
                case 0:
                case 1:
                    // Images and videos get a Glide-loaded preview from the content URI resolved
                    // for the path, while audio and other files use static icons.
                    Glide.with(mContext).load(FileUtils.getUriFromPath(mContext, data.getString("path"))).into((ImageView) holder.getView(R.id.iv_fileType));
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_audio);
                    break;
                case 3:
                    holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_file);
                    break;
            }
        }
    }

    /**
     * Builds the launch intent; type should be 0 to 3 to match the switches in this class.
     */
    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, FileEvidence2Activity.class);
        intent.putExtra("fileType", type);
        return intent;
    }
}
