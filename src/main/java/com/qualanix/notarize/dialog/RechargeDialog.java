/*
 * Lets the user pick a renewal plan and pay for it from their balance. The constructor builds the
 * view and the VIP expiry tip from cached user info. Each show() then fetches the plan list and
 * installs a fresh ItemAdapter. Tapping a row stores its index, which submit() uses to post the
 * chosen plan id. A successful renewal hands the new VIP date to RechargeCallback, and a
 * balance-shortfall status opens the top-up screen.
 */
package com.qualanix.notarize.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.DialogRechargeBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.ui.topUp.TopUpActivity;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.utils.ToastUtils;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.handler.XHandler;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.List;

public class RechargeDialog extends BaseDialog {
    private DialogRechargeBinding mBind;
    /**
     * Index of the chosen plan row, or -1 when none is chosen; written by the adapter's click
     * handler and read by submit().
     */
    private int mSelectedPosition;
    private ItemAdapter mAdapter;
    private RechargeCallback mCallback;
    private Context mContext;

    public RechargeDialog(Context context, RechargeCallback callback) {
        super(context, R.style.dialog_translucent);
        mContext = context;
        mCallback = callback;
        init();
    }

    @Override
    protected void init() {
        mSelectedPosition = -1;
        mBind = DialogRechargeBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        // Applied after setContentView. The window is 90% of the screen width, for example 972 px
        // on a 1080 px screen, and as tall as its content.
        getWindow().setLayout((int) (XDensityUtils.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

        String userInfoStr = (String) XPreferencesUtils.get("key_userInfo", "");
        if (!TextUtils.isEmpty(userInfoStr)) {
            // vip_date is in seconds; multiplying by 1000 gives the milliseconds XDateUtils
            // formats, and a missing field reads as 0.
            long vipDate = JSON.parseObject(userInfoStr).getLongValue("vip_date") * 1000;
            // A zero expiry shows the fixed same-day label instead of formatting the epoch start.
            if (vipDate == 0) {
                mBind.tvTips.setText(mContext.getString(R.string.rechargeTips, "当天"));
            } else {
                mBind.tvTips.setText(mContext.getString(R.string.rechargeTips,
                        XDateUtils.millis2String(vipDate)));
            }
        }

        mBind.btnSubmit.setOnClickListener(v -> {
            submit();
        });
    }

    /**
     * Called from show(), so the list is reloaded and the adapter replaced each time the dialog
     * opens.
     */
    private void getData() {
        XLoadingDialog.with(mContext).show();
        ViseHttp.GET("notarization/renewal_planlist.html").request(
                new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // super.onSuccess has already closed the loading dialog and shown any
                        // error message, so only the success case is handled here.
                        if (isHttpSucc(response)) {
                            List<JSONObject> result = response.getJSONArray("result").toJavaList(JSONObject.class);
                            mAdapter = new ItemAdapter(mBind.list, result, R.layout.item_recharge);
                            mBind.list.setAdapter(mAdapter);
                        }
                    }
                }
        );
    }

    private void submit() {
        // -1 means no row has been tapped. Any other value means the adapter exists, since only
        // its rows set the index.
        if (mSelectedPosition == -1) {
            ToastUtils.showShort("请选择要续费的套餐");
            return;
        }
        JSONObject item = mAdapter.getItem(mSelectedPosition);
        XLoadingDialog.with(mContext).show();
        ViseHttp.POST("notarization/renewal.html")
                .addParam("product_id", item.getString("id"))
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (isHttpSucc(response)) {
                            ToastUtils.showShort("续费成功");
                            // result holds the new VIP expiry, which goes to the optional callback
                            // before the dialog closes.
                            if (mCallback != null) mCallback.onResult(response.getLongValue("result"));
                            dismiss();
                        } else if (response.getIntValue("status") == -102) {  //余额不足
                            new XHandler().postDelayed(()-> mContext.startActivity(new Intent
                                    (mContext, TopUpActivity.class)), 500);
                        }
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        getData();
    }

    public interface RechargeCallback {
        void onResult(long vipDate);
    }

    private class ItemAdapter extends XRecyclerViewAdapter<JSONObject> {

        public ItemAdapter(RecyclerView recyclerView, List<JSONObject> data, int layoutId) {
            super(recyclerView, data, layoutId);
        }

        @Override
        protected void bindData(XViewHolder holder, JSONObject item, int position) {
            holder.setText(R.id.tv_name, item.getString("name"));
            // charge_value and use_money are cut to int for display: 30.0 days shows 30, and 99.9
            // shows 99.
            holder.setText(R.id.tv_validDays,
                    mContext.getString(R.string.validDays,
                            ((int) item.getFloatValue("charge_value"))));
            holder.setText(R.id.tv_money, "" + ((int) item.getFloatValue("use_money")));

            // Rows 0 and 1 each get their own icon, and every later row shares the third one.
            if (position == 0) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_z1);
            } else if (position == 1) {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_z2);
            } else {
                holder.setImageResource(R.id.iv_icon, R.mipmap.ic_z3);
            }

            // The gray border is set first because ViewHolders are recycled; only the selected row
            // then gets the highlight.
            holder.setBackgroundRes(R.id.layout_root, R.drawable.btn_round_border_gray);
            if (position == mSelectedPosition) {
                holder.setBackgroundRes(R.id.layout_root, R.drawable.bg_recharge_selected);
            }
            // A tap stores this row's position and rebinds all rows, which moves the highlight.
            holder.itemView.setOnClickListener(v -> {
                mSelectedPosition = position;
                notifyDataSetChanged();
            });
        }
    }
}
