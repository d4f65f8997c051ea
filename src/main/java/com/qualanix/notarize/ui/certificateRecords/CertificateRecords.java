/*
 * Lists the user's submitted records page by page, fetching them from the notarization_list
 * endpoint with the record type and a 1-based page number. Pull-to-refresh resets the page to 1
 * and load-more advances it; both go through getData, whose callback appends rows to the list
 * FileAdapter binds from, clearing it first for page 1. mCurPage is moved before each request and
 * pulled back on a refused or failed reply, while mLoadedPage remembers the last page actually
 * listed. Tapping a row opens the application screen for that record, chosen by mType.
 */
package com.qualanix.notarize.ui.certificateRecords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityCertificateRecordsBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.ui.certificateApply.CertificateApplyActivity;
import com.qualanix.notarize.ui.notarizationApply.Notarize4Activity;
import com.qualanix.notarize.utils.FileUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 存证记录 / 公证记录
 *
 */

public class CertificateRecords extends XActivity {

    private ActivityCertificateRecordsBinding mBind;
    /**
     * Shared with FileAdapter, which binds from this same list; getData changes it in place and
     * then notifies the adapter, so it must not be replaced after initData.
     */
    private List<JSONObject> mList;
    private FileAdapter mAdapter;
    /**
     * Page to request next; it is set before getData runs, since getData sends it as the p
     * parameter.
     */
    private int mCurPage;
    /**
     * Total page count from the last accepted reply; it decides whether load-more stays enabled.
     */
    private int mTotalPage;
    /** The last page whose rows are listed; a failed or refused request goes back to it. */
    private int mLoadedPage;
    private int mType; // 3：存证；其他：公证

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBind = ActivityCertificateRecordsBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());

        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        // A launch without the type extra defaults to 3 and gets the 存证 title.
        mType = getIntent().getIntExtra("type", 3);
        if (mType == 3) {
            mBind.layoutTitle.tvTitle.setText("存证记录");
        } else {
            mBind.layoutTitle.tvTitle.setText("公证记录");
        }

        // A refresh always restarts at page 1, and the reply for page 1 replaces the list instead
        // of appending to it.
        mBind.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            getData();
        });

        // The page is advanced before the request and the callback pulls it back on failure or
        // refusal, e.g. with page 2 listed, load-more asks for 3 and a failure returns mCurPage to
        // 2.
        mBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mCurPage++;
            getData();
        });
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // The list must exist before the adapter is built and before the first getData, since the
        // callback adds to it.
        mAdapter = new FileAdapter(mBind.list, mList, R.layout.item_certificate_list);
        mBind.list.setAdapter(mAdapter);

        // The first load takes the same path as a refresh, on page 1.
        mCurPage = 1;
        getData();
    }

    private void getData() {
        ViseHttp.POST("notarization/notarization_list.html")
                .addParam("type", "" + mType)
                .addParam("p", "" + mCurPage)
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        // Both are stopped because the callback cannot tell whether a refresh or a
                        // load-more started the request.
                        mBind.refreshLayout.finishRefresh();
                        mBind.refreshLayout.finishLoadMore();

                        if (isHttpSucc(data)) {
                            if (mCurPage == 1) {
                                mList.clear();
                            }

                            // Expects dataList in a successful reply; its rows are appended after
                            // any pages already listed.
                            List<JSONObject> list = data.getJSONArray("dataList")
                                    .toJavaList(JSONObject.class);
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();

                            mTotalPage = data.getIntValue("totalpage");
                            // Recorded only here, once rows are listed, so later failures can fall
                            // back to it.
                            mLoadedPage = mCurPage;
                            // Load-more turns off once the loaded page reaches the server's total;
                            // with totalpage 3 it stays on after pages 1 and 2 and turns off after
                            // page 3.
                            mBind.refreshLayout.setEnableLoadMore(mCurPage < mTotalPage);
                        } else {
                            // A refused page is asked for again, as a failed one is.
                            mCurPage = Math.max(mLoadedPage, 1);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);

                        mBind.refreshLayout.finishRefresh();
                        mBind.refreshLayout.finishLoadMore();

                        // The clamp keeps a failed refresh on page 1 from leaving the page at 0;
                        // then a failed refresh goes back to the last page listed.
                        mCurPage--;
                        if (mCurPage < 1) {
                            mCurPage = 1;
                        }
                        if (mCurPage < mLoadedPage) {
                            mCurPage = mLoadedPage;
                        }
                    }
                });
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Callers pass 3 for the 存证 list and any other value for the 公证 list; the value sets the
     * title, goes to the server as type and picks the screen a tapped row opens.
     */
    public static void startThisActivity(Context context, int type) {
        Intent intent = new Intent(context, CertificateRecords.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Inner class so a row tap can read the activity's mType and mContext.
     */
    private class FileAdapter extends XRecyclerViewAdapter<JSONObject> {
        public FileAdapter(RecyclerView recyclerView, List<JSONObject> list,
                           int resLayoutId) {
            super(recyclerView, list, resLayoutId);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject data, int position) {
            holder.setText(R.id.tv_fileName, data.getString("filename"));
            holder.setText(R.id.tv_fileSize, FileUtils.FormetFileSize(data.getLongValue("size")));
            // create_time is in seconds and is multiplied by 1000 in long arithmetic for
            // millis2String, e.g. 90 becomes 90000 ms.
            holder.setText(R.id.tv_dateTime,
                    XDateUtils.millis2String(data.getLongValue("create_time") * 1000, "yyyy-MM-dd HH:mm:ss"));
            int verifyStatus = data.getIntValue("status"); // 审核状态
            TextView tvStatus = holder.getView(R.id.tv_status);
            // A rejected record shows the server's rejection remark instead of a fixed label.
            switch (verifyStatus) {
                case -1: // 审核不通过
                    tvStatus.setText(data.getString("verify_rem"));
                    tvStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
                case 1: // 审核中
                    tvStatus.setText("审核中");
                    tvStatus.setTextColor(getResources().getColor(R.color.green_text));
                    break;
                case 2: // 审核通过
                    tvStatus.setText("审核通过");
                    tvStatus.setTextColor(getResources().getColor(R.color.yellow));
                    break;
            }

            // 点击打开对应的申请页面
            holder.itemView.setOnClickListener(view -> {
                if (mType == 3) {
                    // Both record types hand the row's JSON to their application screen with 1 as
                    // the third argument.
                    CertificateApplyActivity.startThisActivity(mContext, data, 1);
                } else {
                    Notarize4Activity.startThisActivity(mContext, data, 1);
                }
            });

            // 按文件类型显示图标
            int fileType = data.getIntValue("filetype");
            switch (fileType) {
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
