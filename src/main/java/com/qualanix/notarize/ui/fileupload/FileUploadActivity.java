/*
 * Prepares one local file for upload and sends it to the server. setFileInfo looks up the file's
 * record in the local database by path. If none exists, it creates one with the name, size, a
 * creation time in seconds and any saved location, and it then shows the name, current size and a
 * type label. uploadFile posts the file with that record's metadata while driving the progress
 * button. A successful reply stores the returned file data in mFileData, reveals the success
 * layout and deletes the record, while a failure resets the button; the apply button later hands
 * mFileData to the certificate application screen.
 */
package com.qualanix.notarize.ui.fileupload;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vise.utils.view.DialogUtil;
import com.qualanix.notarize.App;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityFileuploadBinding;
import com.qualanix.notarize.db.DbHelper;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.mode.FileInfoModel;
import com.qualanix.notarize.ui.certificateApply.CertificateApplyActivity;
import com.qualanix.notarize.ui.topUp.TopUpActivity;
import com.qualanix.notarize.utils.FileUtils;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.http.callback.UCallback;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.handler.XHandler;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUploadActivity extends XActivity {
    private ActivityFileuploadBinding mBinding;
    /**
     * The path and type come from the intent extras, and the path is also the database lookup key
     * for mFileInfo.
     */
    private String mFilePath;
    private String mFileType;
    private FileInfoModel mFileInfo;

    /**
     * This stays null until an upload succeeds, when it holds the reply's result object; the apply
     * action reads it and adds keys to it.
     */
    private JSONObject mFileData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFileuploadBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        XStatusBar.setTransparentForImageView(this, mBinding.layoutTitle.getRoot());

        mFilePath = getIntent().getStringExtra("filePath");
        mFileType = getIntent().getStringExtra("fileType");

        // This is called only after both extras are read, because it uses them.
        setFileInfo();
    }

    private void setFileInfo() {
        // 如果数据库中已有就直接取记录，不存在则创建一条
        List<FileInfoModel> models = DbHelper.getInstance().fileInfo().queryRaw("where FILE_PATH = ?", mFilePath);
        if (models.size() == 0) {
            mFileInfo = new FileInfoModel();
            mFileInfo.setFilePath(mFilePath);
            mFileInfo.setFileType(mFileType);
            mFileInfo.setFileName(new File(mFilePath).getName());
            mFileInfo.setFileSize(FileUtils.getAutoFileOrFilesSize(mFilePath));
            // The creation time is stored in whole seconds and is sent as create_time on every
            // later upload attempt for the same path, for as long as the record survives.
            mFileInfo.setDateTime(System.currentTimeMillis() / 1000);
            String locationJson = (String) XPreferencesUtils.get("key_location", "");
            // Without a saved location, the latitude, longitude and address fields stay unset on
            // the new record.
            if (!isEmpty(locationJson)) {
                JSONObject location = JSON.parseObject(locationJson, JSONObject.class);
                mFileInfo.setLatitude(location.getString("latitude"));
                mFileInfo.setLongitude(location.getString("longitude"));
                mFileInfo.setAddress(location.getString("address"));
            }
            DbHelper.getInstance().fileInfo().insert(mFileInfo);
        } else {
            mFileInfo = models.get(0);
        }

        mBinding.tvFileName.setText(mFileInfo.getFileName());
        // The size shown is recalculated from the file on disk, not taken from the stored record.
        mBinding.tvFileSize.setText(FileUtils.getAutoFileOrFilesSize(mFilePath));
        mBinding.tvFileType.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The label follows the intent's type, not the stored record's, and a type outside 1 to 6
        // leaves the label as laid out.
        switch (mFileType) {
            case "1":
                mBinding.tvFileType.setText("证据管理-通话录音");
                break;
            case "2":
                mBinding.tvFileType.setText("证据管理-现场录音");
                break;
            case "4":
                mBinding.tvFileType.setText("证据管理-音频视频");
                break;
            case "3":
                mBinding.tvFileType.setText("证据管理-照片图片");
                break;
            case "5":
                mBinding.tvFileType.setText("证据管理-网页取证");
                break;
            case "6":
                mBinding.tvFileType.setText("证据管理-托管文件");
                break;
        }
    }

    @Override
    protected void initView() {
        mBinding.layoutTitle.tvTitle.setText("文件上传");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        mBinding.layoutTitle.btnBack.setOnClickListener(this);
        mBinding.pBtnStartUpload.setOnClickListener(this);
        mBinding.btnPreview.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
        mBinding.btnApply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.btn_next:
                finish();
                break;

            case R.id.btn_apply://申请证书
                // The id and name of the upload result are copied into file_id and filename keys
                // of the same object before it goes to the certificate screen, and repeated taps
                // just overwrite them with the same values.
                mFileData.put("file_id", mFileData.getString("id"));
                mFileData.put("filename", mFileData.getString("name"));
                CertificateApplyActivity.startThisActivity(mContext, mFileData, 0);
                break;

            case R.id.btn_preview:
                filePreview();
                break;

            case R.id.pBtn_startUpload:
                uploadFile();
                break;
        }
    }

    private void filePreview() {
        // Only the six known type codes open a preview, and any other type does nothing.
        switch (mFileType) {
            case "1":
            case "2":
            case "4":
            case "3":
            case "5":
            case "6":
                XAppUtils.previewFile(mContext, mFilePath);
                break;
        }
    }

    private void uploadFile() {
        //上传文件
        File uploadFile = new File(mFilePath);
        // The file may have been removed since its record was made, so its existence is checked
        // before any request is built.
        if (!uploadFile.exists()) {
            showToast("文件不存在，请查验");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("hash", "1");
        // Longitude comes first, so a record with latitude 39.9 and longitude 116.4 sends lnglat
        // as 116.4,39.9.
        params.put("lnglat", mFileInfo.getLongitude() + "," + mFileInfo.getLatitude());
        params.put("address", mFileInfo.getAddress());
        params.put("unique_id", App.getAndroidID());
        params.put("create_time", mFileInfo.getDateTime() + "");
        // filesize is the byte length read at this moment, while filetype and create_time come
        // from the stored record.
        params.put("filesize", uploadFile.length() + "");
        params.put("filetype", mFileInfo.getFileType());

        ViseHttp.UPLOAD("notarization/fileupload.html", new UCallback() {
            @Override
            public void onProgress(long currentLength, long totalLength, float percent) {
                // The float percent is truncated, so 42.7 shows as 42.
                mBinding.pBtnStartUpload.setProgress((int) percent);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Upload-level and response-level failures both return the button to its starting
                // state so the user can try again.
                showToast("文件上传失败：" + errMsg);
                mBinding.pBtnStartUpload.reset();
                mBinding.pBtnStartUpload.setText("开始上传");
            }
        }).addParams(params).addFile("upfile", uploadFile).request(new ACallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (XHttp.isSucc(response)) {
                    // Only a successful reply sets mFileData, so the apply action has data only
                    // after this point.
                    mFileData = response.getJSONObject("result");
                    showToast("文件上传成功");
                    mBinding.pBtnStartUpload.setText("文件上传成功");
                    mBinding.layoutUploadSucc.setVisibility(View.VISIBLE);
                    // 上传成功后删除该记录
                    DbHelper.getInstance().fileInfo().delete(mFileInfo);
                } else {
                    // A reply the server rejects keeps the local record, so a later attempt reuses
                    // its stored metadata.
                    mBinding.pBtnStartUpload.reset();
                    mBinding.pBtnStartUpload.setText("开始上传");
                    Dialog dia = DialogUtil.showTips(mContext, "提示", response.getString("msg"));
                    // 状态 -102 时跳转充值页面
                    if (response.getIntValue("status") == -102) {
                        // The tip stays visible for one second before it is dismissed and replaced
                        // by the top-up screen.
                        new XHandler().postDelayed(() -> {
                            dia.dismiss();
                            startActivity(TopUpActivity.class);
                        }, 1000);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showToast("文件上传失败：" + errMsg);
                mBinding.pBtnStartUpload.reset();
                mBinding.pBtnStartUpload.setText("开始上传");
            }
        });

    }

    /**
     * This static helper overloads the instance getIntent() used in onCreate and does not replace
     * it. filePath must be a full path, because it is opened as a File and used as the database
     * key.
     */
    public static Intent getIntent(Context context, String filePath, String fileType) {
        Intent intent = new Intent(context, FileUploadActivity.class);
        // These extra keys must match the ones read in onCreate.
        intent.putExtra("filePath", filePath);
        intent.putExtra("fileType", fileType);
        return intent;
    }

}
