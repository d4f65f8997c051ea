/*
 * Builds the account screen: a header with the user's name, ID, balance and round avatar, and a
 * list of twelve fixed function entries. initView fills a RecyclerView with the integers 0 to 11.
 * The adapter uses each row's position, not its value, to pick both the icon and label and the
 * click action, so the two switches must stay in step. initData asks XHttp for the user info, and
 * bindView copies its result fields into the header. Entry 11 opens a chain of two dialogs that
 * ends in delUser, which posts the password with App.getAndroidID() and returns to login on
 * success.
 */
package com.qualanix.notarize.ui.acount;

import android.app.Dialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qualanix.notarize.App;
import com.qualanix.notarize.MainActivity;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.FragmentAccountBinding;
import com.qualanix.notarize.dialog.InputDialog;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.ui.WebActivity;
import com.qualanix.notarize.ui.callRecords.CallRecordsActivity;
import com.qualanix.notarize.ui.certificateRecords.CertificateRecords;
import com.qualanix.notarize.ui.certification.Certification;
import com.qualanix.notarize.ui.login.LoginActivity;
import com.qualanix.notarize.ui.payRecords.PayRecordsActivity;
import com.qualanix.notarize.ui.updatePassword.UpdatePassword;
import com.qualanix.notarize.ui.useRecords.UseRecordsActivity;
import com.qualanix.notarize.view.GlideCircleTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XFragment;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends XFragment {

    /**
     * Set only in getLayout. initView, bindEvent and bindView all read it, so they would throw if
     * they ran before getLayout.
     */
    private FragmentAccountBinding mBinding;

    @Override
    protected View getLayout() {
        mBinding = FragmentAccountBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView(View view) {
        XStatusBar.setTransparentForImageView(getActivity(), mBinding.tvTitle);
        // Looked up by id on the passed root view rather than through mBinding.
        RecyclerView list = view.findViewById(R.id.list_funItem);
        List<Integer> datas = new ArrayList<>();
        // Must equal the number of cases in both switches below. A larger value would add rows
        // that keep the layout's default content and do nothing on click, and a smaller one would
        // hide the last entries.
        int listSize = 12;
        for (int i = 0; i < listSize; i++) {
            // Only the count matters, because bindData ignores the data value and works from
            // position.
            datas.add(i);
        }
        list.setAdapter(new XRecyclerViewAdapter<Integer>(list,
                datas, R.layout.item_account_item) {
            @Override
            protected void bindData(XViewHolder holder, Integer data, int position) {
                // The order of these cases is the visible order of the entries and must match the
                // click switch index for index.
                switch (position) {
                    case 0:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_update_password);
                        holder.setText(R.id.tv_tabName, "修改密码");
                        break;
                    case 1:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_update_version);
                        holder.setText(R.id.tv_tabName, "版本更新");
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_service);
                        holder.setText(R.id.tv_tabName, "联系客服");
                        break;
                    case 3:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_help);
                        holder.setText(R.id.tv_tabName, "新手帮助");
                        break;
                    case 4:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_privacy);
                        holder.setText(R.id.tv_tabName, "隐私声明");
                        break;
                    case 5:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_notarize_records);
                        holder.setText(R.id.tv_tabName, "公证记录");
                        break;
                    case 6:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_certificate_records);
                        holder.setText(R.id.tv_tabName, "存证记录");
                        break;
                    case 7:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_pay_records);
                        holder.setText(R.id.tv_tabName, "充值记录");
                        break;
                    case 8:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_user_records);
                        holder.setText(R.id.tv_tabName, "使用记录");
                        break;
                    case 9:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_call_records);
                        holder.setText(R.id.tv_tabName, "通话记录");
                        break;
                    case 10:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_exit);
                        holder.setText(R.id.tv_tabName, "退出登录");
                        break;
                    case 11:
                        holder.setImageResource(R.id.iv_tabIcon,
                                R.mipmap.ic_cancel_account);
                        holder.setText(R.id.tv_tabName, "注销账户");
                        break;
                    default:
                        break;
                }

                // A new listener replaces the old one on every bind, and the lambda captures this
                // bind's position, so a recycled row always acts for the entry it currently shows.
                holder.getView(R.id.rootView).setOnClickListener((v) -> {
                    switch (position) {
                        case 0:
                            startActivity(UpdatePassword.class);
                            break;
                        // Assumes the host activity is MainActivity; the cast throws
                        // ClassCastException otherwise.
                        case 1:
                            ((MainActivity) getActivity()).checkVersion(true);
                            break;
                        case 2:
                            // A fixed absolute address, unlike entries 3 and 4, which are built
                            // from App.getServer().
                            WebActivity.startActivity(mContext, "https://www.v5kf" +
                                            ".com/public/chat/chat?sid=YOUR_SID&entry=5&ref" +
                                            "=link&accountid=YOUR_ACCOUNT_ID"
                                    , "联系客服");
                            break;
                        case 3:
                            // The server string is joined directly to a relative path, so it must
                            // end with a slash for the URL to be well formed.
                            WebActivity.startActivity(mContext, App.getServer() +
                                            "api/Article/detail/article_id/2.html"
                                    , "新手帮助");
                            break;
                        case 4:
                            WebActivity.startActivity(mContext, App.getServer() +
                                            "api/Article/detail/article_id/4.html"
                                    , "隐私声明");
                            break;
                        case 5:
                            // Entries 5 and 6 open the same CertificateRecords screen and differ
                            // only in the integer argument, 4 here and 3 for entry 6.
                            CertificateRecords.startThisActivity(mContext, 4);
                            break;
                        case 6:
                            CertificateRecords.startThisActivity(mContext, 3);
                            break;
                        case 7:
                            startActivity(PayRecordsActivity.class);
                            break;
                        case 8:
                            startActivity(UseRecordsActivity.class);
                            break;
                        case 9:
                            startActivity(CallRecordsActivity.class);
                            break;
                        case 10:
                            // Logout here only turns off key_autoLogin and sends no request.
                            // LoginActivity opens first, then finishActivity closes the host.
                            XPreferencesUtils.put("key_autoLogin", false);
                            startActivity(LoginActivity.class);
                            finishActivity();
                            break;
                        case 11:
                            //注销账户
                            showDelUserDialog();
                            break;
                        default:
                            break;
                    }
                });
            }
        });
    }

    /**
     * Deletion takes two steps: this confirm dialog, then a password prompt. The confirm dialog
     * stays open while the prompt is shown, and both close when the password is sent.
     */
    private void showDelUserDialog() {
        // Inflated with a null parent, so layout params on the root of dialog_deluser are not
        // applied.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_deluser, null);
        final Dialog dialog = new Dialog(mContext, R.style.MyAlertDialog);
        dialog.setContentView(layout);
        dialog.show();
        // Each tap builds and shows a new InputDialog, and the confirm dialog stays behind it.
        layout.findViewById(R.id.btn_positive).setOnClickListener((v) -> {
            InputDialog inputDialog = new InputDialog(mContext,
                    new InputDialog.OnClickListener() {
                        @Override
                        public void onOkClick(Dialog prompt, String password) {
                            // On an empty password the prompt stays open with a toast, so the user
                            // can retry without starting over.
                            if (isEmpty(password)) {
                                showToast("请输入密码");
                                return;
                            }
                            // Both the prompt and the outer confirm dialog close before the
                            // request, which may end this screen.
                            prompt.dismiss();
                            dialog.dismiss();
                            delUser(password);
                        }

                        @Override
                        public void onCancelClick(Dialog dialog, String content) {
                            dialog.dismiss();
                        }
                    });
            // The password variation is combined with TYPE_CLASS_TEXT because a variation flag has
            // no effect without a class, and the input would not be masked.
            inputDialog.setTitle("用户验证")
                    .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT)
                    .setHint("请输入账户密码");
            inputDialog.show();
        });

        layout.findViewById(R.id.btn_negative).setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows loading, then posts user/del_user.html with unique_id and the password. Success is
     * judged by isHttpSucc after the base HttpCallback has handled the response. A non-success
     * response takes no further action in this method.
     */
    final void delUser(String password) {
        showLoading();
        ViseHttp.POST("user/del_user.html")
                .addParam("unique_id", App.getAndroidID())
                .addParam("password", password).request(new HttpCallback<JSONObject>(mContext) {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                if (isHttpSucc(response)) {
                    showToast("用户注销成功");
                    // The same logout step as entry 10, but here finishActivity runs before
                    // LoginActivity is started, the reverse of entry 10's order.
                    XPreferencesUtils.put("key_autoLogin", false);
                    finishActivity();
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void bindEvent() {
        // The ID card row is the only header element with a click action here.
        mBinding.layoutIDCard.setOnClickListener((v) -> {
            startActivity(Certification.class);
        });
    }

    @Override
    protected void initData() {
        // Only onFail shows a message. A response that reaches onSuccess but fails XHttp.isSucc
        // leaves the header unchanged.
        XHttp.getUserInfo(new ACallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (XHttp.isSucc(response)) {
                    // The user fields are expected inside the result object of the response.
                    bindView(response.getJSONObject("result"));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
    }

    private void bindView(JSONObject data) {
        mBinding.tvUserName.setText(data.getString("nickname"));
        // fastjson's getIntValue gives 0 when user_id is absent. The "" + prefix turns the int
        // into a String for the userId format argument.
        mBinding.tvUserID.setText(getString(R.string.userId,
                "" + data.getIntValue("user_id")));
        mBinding.tvLeftMoney.setText(data.getString("user_money"));

        // head_pic is appended to the server base, so it must be a relative path. If the field is
        // missing, getString returns null and the URL ends in the text null.
        String url = App.getServer() + data.getString("head_pic");
        XImage.getInstance().load(mBinding.ivUserHead, url,
                new GlideCircleTransform(mContext));
    }
}
