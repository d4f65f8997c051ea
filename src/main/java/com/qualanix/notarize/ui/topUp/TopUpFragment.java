/*
 * Shows the top-up screen. initData requests the goods list (id 7) and the user's info, filling
 * the list of coin packages and the balance text. Tapping a package opens PayTypeDialog for that
 * item. The payment result comes back as a PayEvent on the event bus, which this fragment listens
 * to from bindEvent until onDestroy. A code of 0 shows a success tip and calls initData again so
 * the list and the balance are fetched anew; any other code shows the failure message.
 */
package com.qualanix.notarize.ui.topUp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.vise.utils.view.DialogUtil;
import com.qualanix.notarize.App;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.FragmentTopupBinding;
import com.qualanix.notarize.dialog.PayTypeDialog;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.pay.PayEvent;
import com.qualanix.notarize.ui.WebActivity;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XFragment;
import com.youth.xframe.event.BusManager;
import com.youth.xframe.event.IEvent;
import com.youth.xframe.event.Subscribe;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.http.request.PostRequest;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//充值
public class TopUpFragment extends XFragment implements IEvent {
    /**
     * Inflated in getLayout and used by every later step.
     */
    private FragmentTopupBinding mBinding;

    @Override
    protected View getLayout() {
        mBinding = FragmentTopupBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView(View view) {
        XStatusBar.setTransparentForImageViewInFragment(getActivity(), mBinding.tvTitle);
    }

    @Override
    protected void bindEvent() {
        // Paired with unregister in onDestroy; without this registration onPayCallback would never
        // receive payment results.
        BusManager.getBus().register(this);
        mBinding.btnTopUpDetail.setOnClickListener(v -> {
            WebActivity.startActivity(mContext,
                    App.getServer() + "api/Article/detail/article_id/3.html", "充值使用说明");
        });
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "7");
        params.put("unique_id", App.getAndroidID());
        showLoading();

        PostRequest postRequest = ViseHttp.POST("Goods/goodsList.html");
        postRequest.addParams(params);
        postRequest.request(new HttpCallback<JSONObject>(mContext){
            @Override
            public void onSuccess(JSONObject jsonObj) {
                super.onSuccess(jsonObj);
                // The list is rebuilt only when the server reports success; otherwise it stays as
                // it was.
                if (XHttp.isSucc(jsonObj)) {
                    bindView(jsonObj.getJSONObject("result"));
                }
            }
        });
        // The balance comes from a separate request that runs alongside the goods request; a
        // failure leaves the balance text unchanged.
        XHttp.getUserInfo(new ACallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObj) {
                if (XHttp.isSucc(jsonObj)) {
                    JSONObject userInfo = jsonObj.getJSONObject("result");
                    mBinding.tvMoney.setText(userInfo.getString("user_money"));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });

    }

    //绑定 金币列表
    private void bindView(JSONObject jsonObj) {
        RecyclerView mRecyclerView = mBinding.moneyList;
        // goods_list is read from the result object, and each element is kept as a JSONObject for
        // the adapter.
        List<JSONObject> dataList = jsonObj.getJSONArray("goods_list").toJavaList(JSONObject.class);

        // A new adapter is created on every load and replaces the old one, so a reload after
        // payment shows the fresh list.
        XRecyclerViewAdapter<JSONObject> mAdapter = new XRecyclerViewAdapter<JSONObject>(mRecyclerView, dataList, R.layout.item_topup) {
            @Override
            protected void bindData(XViewHolder holder, JSONObject item, int position) {
                holder.setText(R.id.tv_coin, item.getString("goods_name"));
                holder.setText(R.id.tv_coinDesc, item.getString("goods_remark"));
                // The price is formatted into the moneyUnit string resource.
                holder.setText(R.id.tv_money, getString(R.string.moneyUnit, item.getString("shop_price")));
                holder.itemView.setOnClickListener(v -> {
                    // The tapped package's JSON object is handed to the payment dialog.
                    new PayTypeDialog(TopUpFragment.this.mContext, getActivity(), item).show();
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onDestroy() {
        // Undoes the registration from bindEvent so no payment event reaches this fragment after
        // it is destroyed.
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 支付回调
     */
    @Subscribe
    public void onPayCallback(PayEvent payEvent) {
        // initData re-runs both requests, so the loading indicator is shown again as well.
        if (payEvent.getCode() == 0) {
            DialogUtil.showTips(mContext, "提示", "支付成功");
            initData();
        } else {
            // Any non-zero code shows the event's msg after the failure text.
            DialogUtil.showTips(mContext, "提示", "支付失败："+ payEvent.getMsg());
        }
    }

}
