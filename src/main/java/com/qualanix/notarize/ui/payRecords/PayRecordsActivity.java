/*
 * Shows this device's paid orders (pay_status 1) as a paged list that is fetched from the server
 * by POST, with pull-to-refresh and load-more. initData builds the shared row list and its adapter
 * and loads page 1. The refresh gesture resets mCurPage to 1 and the load-more gesture increments
 * it, and both then call getData. On a good response, page 1 replaces the rows and later pages
 * append to them. Load-more is then enabled or disabled from the server's page total. The page
 * counter is kept in step with mLoadedPage so a later load-more asks for the right page.
 */
package com.qualanix.notarize.ui.payRecords;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.App;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityPayRecordsBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.request.PostRequest;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class PayRecordsActivity extends XActivity {

    private ActivityPayRecordsBinding mBind;

    /**
     * Rows shown by the adapter; getData clears and appends to this same list in place, then
     * notifies the adapter.
     */
    private List<JSONObject> mList;
    private FileAdapter mAdapter;
    /**
     * mCurPage is the page being requested, sent as "p"; mTotalPage is the server's "totalpage"
     * from the last good response.
     */
    private int mCurPage, mTotalPage;
    /** The last page whose rows are listed; a failed or refused request goes back to it. */
    private int mLoadedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityPayRecordsBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("充值记录");
        mBind.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            getData();
        });
        mBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mCurPage++;
            getData();
        });
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // The adapter is built over mList itself, so the in-place changes in getData reach the
        // screen after notifyDataSetChanged.
        mAdapter = new FileAdapter(mBind.list, mList, R.layout.item_pay_list);
        mBind.list.setAdapter(mAdapter);

        mCurPage = 1;
        getData();
    }

    private void getData() {
        PostRequest request = ViseHttp.POST("user/getOrderList.html")
                .addParam("pay_status", "1")
                .addParam("unique_id", App.getAndroidID())
                .addParam("p", mCurPage + "");
        request.request(new HttpCallback<JSONObject>(mContext) {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // One callback serves both gestures, so both indicators are stopped whichever one
                // is spinning.
                mBind.refreshLayout.finishRefresh();
                mBind.refreshLayout.finishLoadMore();
                if (isHttpSucc(data)) {
                    // Only page 1 clears, so a refresh replaces the rows while a load-more appends
                    // to them.
                    if (mCurPage == 1) mList.clear();
                    List<JSONObject> list = data.getJSONArray("dataList").toJavaList(JSONObject.class);
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mTotalPage = data.getIntValue("totalpage");
                    mLoadedPage = mCurPage;
                    // Load-more stays enabled until the current page reaches the reported total.
                    mBind.refreshLayout.setEnableLoadMore(mCurPage < mTotalPage);
                } else {
                    // A refused response returns to the last listed page; before any success
                    // mLoadedPage is 0, so the counter becomes 1.
                    mCurPage = Math.max(mLoadedPage, 1);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                mBind.refreshLayout.finishRefresh();
                mBind.refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the same page is retried; a failed refresh
                // goes 1 to 0, is clamped back to 1, then goes back to the last page listed.
                mCurPage--;
                if (mCurPage < 1) mCurPage = 1;
                if (mCurPage < mLoadedPage) mCurPage = mLoadedPage;
            }
        });
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(v -> finish());
    }

    private class FileAdapter extends XRecyclerViewAdapter<JSONObject> {

        @Override
        protected void bindData(XViewHolder holder, JSONObject item, int position) {
            holder.setText(R.id.tv_fileName, item.getString("invoice_desc"));
            holder.setText(R.id.tv_orderNo, "流水号:" + item.getString("order_sn"));
            holder.setText(R.id.tv_payMoney, "￥" + item.getString("order_amount"));
            // pay_time is multiplied by 1000 to give milliseconds, e.g. 1 becomes 1000 ms.
            holder.setText(R.id.tv_dateTime, XDateUtils.millis2String(item.getLongValue("pay_time") * 1000, "yyyy-MM-dd HH:mm:ss"));
            // Any pay_code other than "weixin", including a missing one, gets the second icon.
            if ("weixin".equals(item.getString("pay_code"))) {
                holder.setImageResource(R.id.iv_payType, R.mipmap.icon_weixin);
            } else {
                holder.setImageResource(R.id.iv_payType, R.mipmap.icon_zhifubao);
            }
        }

        public FileAdapter(RecyclerView recyclerView, List<JSONObject> data, int itemResid) {
            super(recyclerView, data, itemResid);
        }

    }
}
