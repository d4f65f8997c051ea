/*
 * Shows a fixed list of four media categories and opens FileEvidence2Activity for the tapped one.
 * initData fills the list, and FolderAdapter gives each row its label and folder icon by position.
 * The row's position is passed on as the category type, so the list order must stay in step with
 * the type numbers FileEvidence2Activity switches on.
 */
package com.qualanix.notarize.ui.fileEvidence;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityNotarize2Binding;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Script: <文件取证-文件选择列表>
 */
public class FileEvidence1Activity extends XActivity {

    private ActivityNotarize2Binding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityNotarize2Binding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        // 适应沉浸式样式
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("资料取证");
    }

    @Override
    protected void initData() {
        // Order matters: index 0 to 3 becomes the type passed on, and FileEvidence2Activity reads
        // 0 as images, 1 as video, 2 as audio and 3 as other files.
        List<String> lists = new ArrayList<>();
        lists.add("图片");
        lists.add("视频");
        lists.add("音频");
        lists.add("文档");
        mBind.listFilesFolder.setAdapter(new FolderAdapter(mBind.listFilesFolder, lists, R.layout.item_notarize2));
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(v -> finish());
    }

    private class FolderAdapter extends XRecyclerViewAdapter<String>{

        public FolderAdapter(RecyclerView recyclerView, List<String> dataList, int itemLayoutRes) {
            super(recyclerView, dataList, itemLayoutRes);
        }

        @Override
        protected void bindData(XViewHolder holder, String data, int position) {
            holder.setText(R.id.tv_folderName, data);
            // Icons are chosen by position, not by label, so reordering the list means updating
            // this switch as well; a position above 3 sets no icon, leaving whatever the layout or
            // a reused row had.
            switch (position) {
                case 0:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_3);
                    break;
                case 1:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_4);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_2);
                    break;
                case 3:
                    holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_6);
                    break;
            }
            // 设置点击事件
            holder.getConvertView().setOnClickListener(v -> {
                // The adapter position becomes the fileType extra; for example, tapping the second
                // row starts the video list with type 1.
                startActivity(FileEvidence2Activity.getIntent(mContext, position));
            });
        }
    }
}
