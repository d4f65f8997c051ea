/*
 * Shows the user's call log as a paged list with pull-to-refresh and load-more. initData builds
 * the adapter over mList and asks for page 1. A refresh resets mCurPage to 1, a load-more raises
 * it, and both then call getData. On success, getData clears mList only for page 1, so a refresh
 * replaces the rows while a load-more appends to them; it then records the total page count and
 * the last page listed. The failure paths move mCurPage back, so the next pull asks for the same
 * page again.
 */
package com.qualanix.notarize.ui.callRecords;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityPayRecordsBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.ArrayList;
import java.util.List;

public class CallRecordsActivity extends XActivity {
    /**
     * Built over mList itself, so adding to or clearing mList and then calling
     * notifyDataSetChanged is what changes the rows on screen.
     */
    private FileAdapter mAdapter;
    private List<JSONObject> mList;
    /**
     * The page that the next or pending request asks for, starting at 1; the listeners change it
     * before they call getData.
     */
    private int mCurPage;
    /**
     * The page count last reported by the server as totalpage; it is read only to switch load-more
     * on or off.
     */
    private int mTotalPage;
    /** The last page whose rows are listed; a failed or refused request goes back to it. */
    private int mLoadedPage;

    private ActivityPayRecordsBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityPayRecordsBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("通话记录");
        mBind.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurPage = 1;
                getData();
            }
        });
        mBind.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCurPage++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        mAdapter = new FileAdapter(mBind.list, mList, R.layout.item_pay_list);
        mBind.list.setAdapter(mAdapter);
        // mList and the adapter must exist before this first request, because its success handler
        // writes into both.
        mCurPage = 1;
        getData();
    }

    private void getData() {
        // Sends the page number as the form field p, in text form.
        ViseHttp.POST("notarization/calllogs.html")
                .addParam("p", mCurPage + "")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        // Both spinners are stopped on every reply, because this one callback
                        // serves refresh and load-more alike.
                        mBind.refreshLayout.finishRefresh();
                        mBind.refreshLayout.finishLoadMore();
                        if (isHttpSucc(json)) {
                            if (mCurPage == 1) {
                                mList.clear();
                            }
                            // Each element of dataList becomes one row; the adapter reads called,
                            // use_money, create_time and duration from it.
                            List<JSONObject> list = json.getJSONArray("dataList").toJavaList(JSONObject.class);
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mTotalPage = json.getIntValue("totalpage");
                            mLoadedPage = mCurPage;
                            // Load-more stays on until the current page reaches totalpage. For
                            // example, page 2 of 3 keeps it on and page 3 of 3 turns it off.
                            mBind.refreshLayout.setEnableLoadMore(mCurPage < mTotalPage);
                        } else {
                            // A refused page is asked for again, as a failed one is.
                            mCurPage = Math.max(mLoadedPage, 1);
                        }
                    }

                    @Override
                    public void onFail(int status, String errorMsg) {
                        super.onFail(status, errorMsg);
                        mBind.refreshLayout.finishRefresh();
                        mBind.refreshLayout.finishLoadMore();
                        // This undoes the increment from onLoadMore. The clamp keeps a failed
                        // page-1 refresh from leaving the page at 0, and a failed refresh goes back
                        // to the last page listed.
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
        mBind.layoutTitle.btnBack.setOnClickListener((v) -> finish());
    }

    private class FileAdapter extends XRecyclerViewAdapter<JSONObject> {
        public FileAdapter(RecyclerView recyclerView, List<JSONObject> data, int layoutResId) {
            super(recyclerView, data, layoutResId);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject data, int position) {
            holder.setText(R.id.tv_fileName, data.getString("called"));
            // The charge is shown with a leading minus sign, as an amount spent.
            holder.setText(R.id.tv_payMoney, "-" + data.getString("use_money"));
            // create_time is in seconds; multiplying by 1000 gives the milliseconds that
            // millis2String takes.
            holder.setText(R.id.tv_dateTime, XDateUtils.millis2String(data.getLongValue("create_time") * 1000L));

            // For example, 3725 seconds gives 1 hour and 2 minutes and shows 01小时02分05秒; 125
            // seconds gives 0 hours and 2 minutes and shows 02分05秒; 45 seconds falls through to
            // 45秒.
            int totalSeconds = data.getIntValue("duration");
            int hours = (totalSeconds / 3600) % 24;
            int minutes = (totalSeconds % 3600) / 60;

            String individualTime;
            if (hours > 0) {
                individualTime = String.format("%02d小时%02d分%02d秒", hours, minutes, (totalSeconds % 60));
            } else if (minutes > 0) {
                individualTime = String.format("%02d分%02d秒", minutes, (totalSeconds % 60));
            } else {
                individualTime = totalSeconds + "秒";
            }
            holder.setText(R.id.tv_orderNo, "时长：" + individualTime);
            holder.setImageResource(R.id.iv_payType, R.drawable.g4);
        }
    }
}
