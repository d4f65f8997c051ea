/*
 * Lists the user's usage records page by page from notarization/usermoneylogs.html, with
 * pull-to-refresh and load-more. The refresh listener, the load-more listener and initData each
 * set mCurPage and call getData. The reply then decides whether rows replace the list (page 1) or
 * are appended, and whether load-more stays on. mCurPage, mTotalPage and mLoadedPage are shared by
 * the listeners and the callbacks. Failures roll mCurPage back, so the next load-more asks for the
 * same page again. FileAdapter turns each record into a row showing its name, amounts, time and
 * type label.
 */
package com.qualanix.notarize.ui.useRecords;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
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

public class UseRecordsActivity extends XActivity{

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

        mBind.layoutTitle.tvTitle.setText("使用记录");

        // Refresh restarts at page 1; getData then clears mList before adding that page's rows.
        mBind.refreshLayout.setOnRefreshListener(refreshLayout -> {

            mCurPage = 1;
            getData();
        });

        // Load-more advances the page before the request is sent, and the callbacks undo the
        // advance if it fails or is refused.
        mBind.refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            mCurPage++;
            getData();
        });
    }

    private List<JSONObject> mList;
    private FileAdapter mAdapter;

    @Override
    protected void initData() {

        // mList is the list handed to the adapter, so getData changes it in place and calls
        // notifyDataSetChanged instead of building a new list.
        mList = new ArrayList<>();
        mAdapter = new FileAdapter(mBind.list, mList, R.layout.item_user_list);
        mBind.list.setAdapter(mAdapter);

        mCurPage = 1;
        getData();
    }

    /**
     * The page the next getData call asks for, starting at 1; mTotalPage holds the totalpage value
     * from the last successful reply.
     */
    private int mCurPage;
    private int mTotalPage;
    /** The last page whose rows are listed; a failed or refused request goes back to it. */
    private int mLoadedPage;

    private void getData() {

        // The page number goes out as the string parameter p.
        ViseHttp.POST("notarization/usermoneylogs.html")
                .addParam("p", mCurPage + "")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        // Both finish calls are made on every reply, so the callback need not know
                        // whether a refresh or a load-more started the request.
                        mBind.refreshLayout.finishRefresh();
                        mBind.refreshLayout.finishLoadMore();

                        if (isHttpSucc(data)) {

                            // A page-1 reply replaces the rows, while any later page is appended
                            // after them.
                            if (mCurPage == 1) {
                                mList.clear();
                            }

                            List<JSONObject> list = data.getJSONArray("dataList").toJavaList(JSONObject.class);
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();

                            // fastjson's getIntValue gives 0 for a missing totalpage, which turns
                            // load-more off, since mCurPage is at least 1.
                            mTotalPage = data.getIntValue("totalpage");
                            mLoadedPage = mCurPage;
                            // Load-more turns off once the loaded page reaches totalpage. For
                            // example, with totalpage 3 it turns off after page 3 has loaded.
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

                        // Undoes the advance from load-more, so a failed page 3 goes back to 2.
                        // The floor keeps a failed refresh at page 1, then it goes back to the
                        // last page listed, whose rows are still shown.
                        mCurPage--;
                        if (mCurPage < 1) {
                            mCurPage = 1;
                        }
                        // Example: with page 2 listed, a failed refresh goes 1, 0, raised to 1,
                        // then up to 2, so the next load-more asks for page 3.
                        if (mCurPage < mLoadedPage) {
                            mCurPage = mLoadedPage;
                        }
                    }
                });
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(btnBack -> finish());
    }

    /**
     * Binds one usage record to an item_user_list row; every row gets the same ic_money_use icon.
     */
    private class FileAdapter extends XRecyclerViewAdapter<JSONObject> {

        public FileAdapter(RecyclerView recyclerView, List<JSONObject> datas, int layoutId) {
            super(recyclerView, datas, layoutId);
        }

        @Override
        protected void bindData(XViewHolder viewHolder, JSONObject item, int position) {

            viewHolder.setText(R.id.tv_fileName, item.getString("name"));
            // use_money is shown with a leading minus sign, and rest_money is placed between the
            // remaining and coin labels, both as sent by the server without reformatting.
            viewHolder.setText(R.id.tv_payMoney, "-" + item.getString("use_money"));
            viewHolder.setText(R.id.tv_restMoney, "剩余" + item.getString("rest_money") + "币");
            // create_time is in seconds and is multiplied by 1000 to give milliseconds; a missing
            // value gives 0 from getLongValue.
            viewHolder.setText(R.id.tv_dateTime, XDateUtils.millis2String(
                    item.getLongValue("create_time") * 1000, "yyyy-MM-dd HH:mm:ss"));
            viewHolder.setImageResource(R.id.iv_payType, R.mipmap.ic_money_use);

            // Only types 1 to 5 have a label. Other values clear the label of a reused row.
            switch (item.getIntValue("type")) {

                case 1:
                    viewHolder.setText(R.id.tv_useType, "文件流量");
                    break;
                case 2:
                    viewHolder.setText(R.id.tv_useType, "电话录音话费");
                    break;
                case 3:
                    viewHolder.setText(R.id.tv_useType, "存证申请");
                    break;
                case 4:
                    viewHolder.setText(R.id.tv_useType, "公证申请");
                    break;
                case 5:
                    viewHolder.setText(R.id.tv_useType, "文件存放续期");
                    break;
                default:
                    viewHolder.setText(R.id.tv_useType, "");
                    break;
            }
        }
    }
}
