/*
 * Shows the details of one stored file and the actions for it. startThisActivity puts the file
 * record into the intent as a JSON string, and initData parses it back into the shared data
 * object. initData fills the text fields and reads the validity date from the cached user info.
 * For files without a certificate it also asks the server whether an application exists, to decide
 * whether to show a second certificate entry. onClick handles every registered view: preview after
 * download, renewal, certificate application, sharing and confirmed deletion. Each of these reads
 * fields of data.
 */
package com.qualanix.notarize.ui.fileDetail;

import com.qualanix.notarize.App;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vise.utils.view.DialogUtil;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityFiledetailBinding;
import com.qualanix.notarize.dialog.RechargeDialog;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.ui.certificateApply.CertificateApplyActivity;
import com.qualanix.notarize.utils.FileUtils;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.http.mode.DownProgress;
import com.youth.xframe.http.request.DownloadRequest;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XBitmapUtils;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.statusbar.XStatusBar;

public class FileDetail extends XActivity {
    private ActivityFiledetailBinding mBind;
    /**
     * The parsed file record. The click handlers and requests read id, name, savepath, share_id,
     * status and filetype from it.
     */
    private JSONObject data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityFiledetailBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        XStatusBar.setTransparentForImageView(this, mBind.layoutTitle.getRoot());
    }

    @Override
    protected void initView() {
        mBind.layoutTitle.tvTitle.setText("文件详情");
    }

    @Override
    protected void initData() {
        // The record arrives as a JSON string under the extra "data", as written by
        // startThisActivity.
        data = JSON.parseObject(getIntent().getStringExtra("data"));
        mBind.tvFileName.setText(data.getString("name"));
        mBind.tvMobile.setText(data.getString("mobile"));
        // create_time is in seconds and is scaled to milliseconds for formatting. For example, 60
        // becomes 60000 ms.
        long time = data.getLongValue("create_time") * 1000;
        mBind.tvDateTime.setText(XDateUtils.millis2String(time));
        mBind.tvAddress.setText(data.getString("address"));
        mBind.tvFileSize.setText(FileUtils.FormetFileSize(data.getLongValue("size")));
        mBind.tvDeviceHash.setText(data.getString("unique_id"));
        mBind.tvFileHash.setText(data.getString("sha1"));

        // The user info is cached as a JSON string under key_userInfo. When nothing is cached, the
        // validity field keeps its layout text.
        String userinfo = (String) XPreferencesUtils.get("key_userInfo", "");
        if (!TextUtils.isEmpty(userinfo)) {
            JSONObject userObj = JSON.parseObject(userinfo);
            long vip_date = userObj.getLongValue("vip_date");
            // vip_date is in seconds as well. A zero value, which getLongValue also returns when
            // the key is missing, shows the same-day validity text instead of a date.
            vip_date *= 1000;
            if (vip_date == 0) {
                mBind.tvValidDate.setText("取证文件当天有效");
            } else {
                mBind.tvValidDate.setText(XDateUtils.millis2String(vip_date));
            }
        }

        // A status of -1 marks the file as expired. The button shows the expiry notice, and
        // onClick ignores taps on it.
        if (data.getIntValue("status") == -1) {
            mBind.btnOpenFile.setText("文件已过期，请联系客服");
        }

        // Only files whose is_certificate is 0 make this request. The file id is sent together
        // with a fixed type of "3".
        if (data.getIntValue("is_certificate") == 0) {
            showLoading();
            ViseHttp.POST("notarization/notarization_get_apply_info.html")
                    .addParam("file_id", data.getString("id"))
                    .addParam("type", "3")
                    .request(new HttpCallback<JSONObject>(mContext) {
                        @Override
                        public void onSuccess(JSONObject object) {
                            super.onSuccess(object);
                            if (isHttpSucc(object)) {
                                JSONObject result = object.getJSONObject("result");
                                // The extra certificate entry is shown when the server returns no
                                // result or a result whose status is 0. Any other outcome leaves
                                // its visibility as set in the layout.
                                if (result == null || result.getIntValue("status") == 0) {
                                    mBind.layoutCertificate1.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.layoutCertificate.setOnClickListener(this);
        mBind.layoutCertificate1.setOnClickListener(this);
        mBind.layoutShare.setOnClickListener(this);
        mBind.layoutDelete.setOnClickListener(this);
        mBind.btnOpenFile.setOnClickListener(this);
        mBind.btnRecharge.setOnClickListener(this);
    }

    /**
     * This activity is the click listener for all seven views registered in bindEvent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_openFile:
                if (data.getIntValue("status") == -1) {
                    return;
                }
                filePreview();
                break;
            // The dialog reports the new valid date in seconds. Multiplying by 1000L keeps the
            // product a long before it is formatted.
            case R.id.btn_recharge://续费
                RechargeDialog dialog = new RechargeDialog(mContext,
                        validDate -> mBind.tvValidDate.setText(XDateUtils.millis2String(validDate * 1000L)));
                dialog.show();
                break;
            case R.id.layout_certificate1:
            case R.id.layout_certificate://申请证书
                // The id and name are copied under the keys file_id and filename into the shared
                // data object itself, so later uses of data also see these keys.
                data.put("file_id", data.getString("id"));
                data.put("filename", data.getString("name"));
                CertificateApplyActivity.startThisActivity(mContext, data, 0);
                break;
            case R.id.layout_share://分享
                // The launcher icon is decoded and scaled to a 150 by 150 thumbnail. Only the
                // scaled copy is used afterwards, so the full-size bitmap is recycled.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();
                // The thumbnail is handed to the share SDK as bytes and marked as PNG.
                UMImage thumb = new UMImage(mContext, XBitmapUtils.getBytesFromBitmap(thumbBmp));
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                // The shared link is the server base plus the file's share_id. The recipient opens
                // a web page, not the file itself.
                UMWeb web = new UMWeb(App.getServer() + "api/notarization/fileshare.html?share_id=" + data.getString("share_id"));
                web.setTitle(getString(R.string.app_name));//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription("我通过电话录音公证给你分享了文件");//描述
                // The share panel offers four platforms. Only success and error give feedback to
                // the user; start and cancel do nothing.
                new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        logE(throwable);
                        DialogUtil.showTips(mContext, "分享失败", throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).open();//设置回调监听
                break;
            case R.id.layout_delete://删除
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyAlertDialog);
                builder.setTitle("提示");
                builder.setMessage("您确定要删除该文件吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", (dialogInterface, which) -> deleteFile());
                AlertDialog deleteDialog = builder.create();
                deleteDialog.show();
                break;
        }
    }

    /**
     * The result is passed on to UMShareAPI so the share SDK receives the outcome of the platform
     * app it launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Downloads the file from the server base plus savepath, named after the file's name, with
     * local and HTTP caching enabled.
     */
    private void filePreview() {
        showLoading("文件下载中...");
        DownloadRequest downloadRequest = ViseHttp.DOWNLOAD(App.getServer() + data.getString("savepath"))
                .setFileName(data.getString("name"))
                .setLocalCache(true)
                .setHttpCache(true);
        downloadRequest.request(new ACallback<DownProgress>() {
            @Override
            public void onSuccess(DownProgress downProgress) {
                dismissLoading();
                // Progress updates also arrive through onSuccess. The preview waits until the
                // download reports completion, and a null progress is treated as complete.
                if (downProgress != null && !downProgress.isDownComplete()) {
                    return;
                }
                // The downloaded file is located in the disk cache by the same name that was used
                // for setFileName.
                String path = downloadRequest.getDiskCacheFilePath(mContext, data.getString("name"));
                // Only filetype values 1 to 6 are opened in a previewer. Any other type downloads
                // without opening anything.
                switch (data.getIntValue("filetype")) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        XAppUtils.previewFile(mContext, path);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dismissLoading();
                showToast("文件下载失败: " + errMsg);
            }
        });
    }

    /**
     * Called only from the confirm button of the delete dialog. When the server reports success,
     * the screen closes, because the file it showed no longer exists.
     */
    private void deleteFile() {
        showLoading();
        ViseHttp.POST("notarization/delupload.html")
                .addParam("file_id", data.getString("id"))
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        if (isHttpSucc(object)) {
                            showToast("文件删除成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * Serializes the record to a JSON string under "data", which initData parses back when the
     * activity starts.
     */
    public static void startThisActivity(Context context, JSONObject data){
        Intent intent = new Intent(context, FileDetail.class);
        intent.putExtra("data", data.toJSONString());
        context.startActivity(intent);
    }
}
