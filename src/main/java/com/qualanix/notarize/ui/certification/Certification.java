/*
 * Lets the user apply for real-name certification as a person or as a company, and shows a
 * submission already on record. On start, initData fetches the current record; when one exists its
 * status is shown, and any status other than -1 locks the form and fills it from the record. A
 * company application also takes a license image: tapping the image area requests storage and
 * camera permissions, a grant opens a camera-or-gallery dialog, and onActivityResult stores the
 * chosen picture's location in photoUri. submit sends the form and, on the company tab only, the
 * file built from photoUri, then reloads the record through initData.
 */
package com.qualanix.notarize.ui.certification;

import com.qualanix.notarize.App;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityCertificationBinding;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.http.request.UploadRequest;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.permission.XPermission;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证，需要调用系统拍照和相册选取
 */

public class Certification extends XActivity implements XPermission.OnPermissionListener {

    private ActivityCertificationBinding mBind;

    /**
     * TYPE_TAKE_PHOTO selects the file kind in getMediaFileUri, while the CODE_ values are request
     * codes matched in onActivityResult; TYPE_TAKE_PHOTO and CODE_TAKE_PHOTO share the value 1 but
     * are used apart.
     */
    public final int TYPE_TAKE_PHOTO = 1;
    public final int CODE_TAKE_PHOTO = 1;
    public final int CODE_SELECT_IMAGE = 2;
    public final int PERMISSION_REQ_CODE = 999;

    /**
     * Location of the chosen license image: a file Uri after a camera shot, or a parsed plain path
     * after a gallery pick; submit turns its path into the uploaded File.
     */
    private Uri photoUri;
    /**
     * The file handed to the camera, set by getMediaFileUri and read back when the camera result
     * arrives.
     */
    private File mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBind = ActivityCertificationBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {
        XStatusBar.setTranslucentForImageView(this, 1,
                mBind.layoutTitle.btnBack);

        mBind.layoutTitle.tvTitle.setText("实名认证");

        mBind.tabLayoutVerifyType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their text: only 个人 gives the personal layout, and any
                // other tab gives the company layout.
                if ("个人".equals(tab.getText())) {
                    toggleTypeLayout(1);
                } else { // 企业
                    toggleTypeLayout(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        ViseHttp.POST("notarization/realname_certificate_get.html")
                .request(new HttpCallback<JSONObject>(mContext) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);

                        JSONObject result = data.getJSONObject("result");
                        // A failed reply or a missing result leaves the empty, editable form in
                        // place.
                        if (isHttpSucc(data) && result != null) {
                            mBind.tvStatus.setVisibility(View.VISIBLE);

                            int isVerify = result.getIntValue("is_verify");
                            // A rejected record only shows its status, and the form stays editable
                            // so the user can submit again.
                            if (isVerify == -1) { // 审核不通过
                                mBind.tvStatus.setText("审核不通过");
                            } else {
                                if (isVerify == 1) { // 审核中
                                    mBind.tvStatus.setText("审核中");
                                } else if (isVerify == 2) { // 审核通过
                                    mBind.tvStatus.setText("已认证");
                                    mBind.tvInputTips.setVisibility(View.GONE);
                                }

                                // 已提交，锁定表单
                                mBind.etUserName.setEnabled(false);
                                mBind.etIdCard.setEnabled(false);
                                mBind.etUnit.setEnabled(false);
                                mBind.etPosition.setEnabled(false);
                                mBind.etInstructions.setEnabled(false);
                                mBind.layoutImgHint.setVisibility(View.GONE);
                                mBind.ivLicenseImg.setVisibility(View.VISIBLE);
                                mBind.ivLicenseImg.setEnabled(false);
                                mBind.ivLicenseImg.setClickable(false);
                                mBind.btnSubmit.setVisibility(View.GONE);

                                int verifyType = result.getIntValue("verify_type"); // 1：个人认证；2：公司认证
                                // The fields are filled from the personal keys first; for a
                                // company record the ID field is overwritten with industry below.
                                mBind.etUserName.setText(result.getString("realname"));
                                mBind.etIdCard.setText(result.getString("idcard"));
                                mBind.etUnit.setText(result.getString("corp_name"));
                                mBind.etPosition.setText(result.getString("position"));

                                // The tab bar is moved to the second tab and the layout is also
                                // switched directly, so both match the record.
                                if (verifyType == 2) {
                                    mBind.tabLayoutVerifyType.selectTab(mBind.tabLayoutVerifyType.getTabAt(1));
                                    // 公司认证相关
                                    toggleTypeLayout(2);
                                    mBind.etIdCard.setText(result.getString("industry"));
                                    mBind.etInstructions.setText(result.getString("instructions"));
                                    // 加载营业执照
                                    String imgUrl = result.getString("business_license");
                                    // The stored license path is appended to App.getServer() to
                                    // form the address that is loaded.
                                    XImage
                                            .getInstance()
                                            .load(mBind.ivLicenseImg,
                                                    App.getServer() + imgUrl);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 1 means personal: the use section and license image are hidden and the shared ID field is
     * labeled 身份证号; any other value shows both and relabels that same field 所属企业, so etIdCard
     * holds either an ID number or an enterprise name.
     */
    private void toggleTypeLayout(int type) {
        if (type == 1) {
            mBind.layoutUse.setVisibility(View.GONE);
            mBind.layoutLicenseImg.setVisibility(View.GONE);
            mBind.tvIdCardLabel.setText("身份证号");
        } else {
            mBind.layoutUse.setVisibility(View.VISIBLE);
            mBind.layoutLicenseImg.setVisibility(View.VISIBLE);
            mBind.tvIdCardLabel.setText("所属企业");
        }
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(this);

        mBind.layoutImgHint.setOnClickListener(this);
        mBind.layoutLicenseImg.setOnClickListener(this);
        mBind.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_imgHint:
            case R.id.layout_licenseImg:
                // Both image areas go through the same permission request; the picker dialog opens
                // only from onPermissionGranted.
                XPermission.requestPermissions(mContext, PERMISSION_REQ_CODE,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, this);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void showSelectTypeDialog() {
        final String[] items = {"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("选择方式");
        // which is the tapped item's index, so 0 is 拍照 and 1 is 相册, matching the test in
        // takePhoto.
        builder.setItems(items, (dialog, which) -> {
            takePhoto(which);
        });
        builder.create().show();
    }

    private void takePhoto(int which) { // :0出现在这个参数中表示调用照相机拍照
        //创建跳转到相机的Intent对象
        if (which == 0) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            //链接到文件; photoUri keeps the earlier choice until the camera returns a picture
            Uri outputUri = getMediaFileUri(TYPE_TAKE_PHOTO);

            //将输出定向到特定文件的Uri,我们提供了一个路径下文件
            //简单的说就是让系统拍下来的图片存在我们提供的路径下
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

            //启动相机
            startActivityForResult(cameraIntent, CODE_TAKE_PHOTO);
        } else {    //相册
            //创建跳转到相册的Intent对象
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(photoPickerIntent, CODE_SELECT_IMAGE);
        }
    }

    /**
     * Create a file Uri for saving an image or video
     * 将照片放在外部存储私有存储空间
     */
    public Uri getMediaFileUri(int type) {

        //创建存储图像的文件
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "license");

        //创建存储目录，如果不存在
        if (!mediaStorageDir.exists()) {
            // If the directory cannot be created the method returns null and mPhotoFile keeps its
            // earlier value.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        //创建一个媒体文件名称
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        // Only TYPE_TAKE_PHOTO yields a file; any other type returns null without touching
        // mPhotoFile. The yyyyMMdd_HHmmss stamp puts 15 characters between IMG_ and .jpg.
        if (type == TYPE_TAKE_PHOTO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        // Kept because the camera result does not carry the output location; onActivityResult
        // rebuilds photoUri from this file.
        mPhotoFile = mediaFile;
        //兼容N及以上版本
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mediaFile);
        } else {
            fileUri = Uri.fromFile(mediaFile);
        }

        return fileUri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing; on success the hint gives way to the image
        // view before the request code is checked.
        if (resultCode == RESULT_OK) {
            mBind.layoutImgHint.setVisibility(View.GONE);
            mBind.ivLicenseImg.setVisibility(View.VISIBLE);

            switch (requestCode) {
                case CODE_TAKE_PHOTO: {

                    // submit uploads new File(photoUri.getPath()): point it at the photo file
                    photoUri = Uri.fromFile(mPhotoFile);
                    // With EXTRA_OUTPUT set, the camera writes the full image to the photo file
                    // and usually returns no data or no thumbnail; otherwise only a thumbnail
                    // comes back in the "data" extra.
                    if (data == null || !data.hasExtra("data")) {
                        Bitmap bitmap;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //兼容N以上版本
                            bitmap = null;
                            // The photo file is read through the ContentResolver; the stream is
                            // closed after decoding.
                            try (InputStream in = getContentResolver().openInputStream(photoUri)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // A null bitmap from a failed read or decode clears the image view.
                            mBind.ivLicenseImg.setImageBitmap(bitmap);
                        } else {
                            //版本N以下
                            bitmap = BitmapFactory.decodeFile(photoUri.getPath());

                            mBind.ivLicenseImg.setImageBitmap(bitmap);
                        }
                    } else {
                        //缩略图位图位于 intent 的 "data" 附加数据中
                        if (data.hasExtra("data")) {
                            // photoUri still points at the photo file even though only the
                            // thumbnail is shown.
                            Bitmap bitmap = data.getParcelableExtra("data");

                            mBind.ivLicenseImg.setImageBitmap(bitmap);
                        }
                    }
                    break;
                }

                case CODE_SELECT_IMAGE:

                    selectPic(data);
                    break;
            }
        }
    }

    /**
     * Resolves the gallery Uri to a file path through the DATA column and stores that path in
     * photoUri, so submit can build a File from photoUri.getPath(). A pick with no readable path
     * keeps the earlier choice.
     */
    private void selectPic(Intent data) {
        Uri uri = data.getData();

        String[] projection = {MediaStore.Images.Media.DATA};
        String picturePath = null;
        // Try-with-resources closes the cursor; a null cursor or an empty result leaves
        // picturePath null.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(projection[0]);
                picturePath = cursor.getString(columnIndex);
            }
        }
        if (picturePath == null) {
            showToast("无法读取所选图片");
            return;
        }
        // Uri.parse on a plain path gives a Uri with no scheme whose getPath() returns that same
        // path, which is what submit needs.
        photoUri = Uri.parse(picturePath);

        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        mBind.ivLicenseImg.setImageBitmap(bitmap);
    }

    private void submit() {
        // Text is trimmed before the empty check, so a field of spaces counts as empty.
        String realName = mBind.etUserName.getText().toString().trim();
        String idCard = mBind.etIdCard.getText().toString().trim();
        String userCompany = mBind.etUnit.getText().toString().trim();
        String userPosition = mBind.etPosition.getText().toString().trim();
        // All four fields are required on both tabs, including unit and position for a personal
        // application.
        if (isEmpty(realName) || isEmpty(idCard) || isEmpty(userCompany)
                || isEmpty(userPosition)) {
            showToast("请填写完整数据");

            return;
        }

        // Shown only after validation passes and dismissed in both callbacks.
        showLoading();

        int tabPosition = mBind.tabLayoutVerifyType.getSelectedTabPosition();
        Map<String, String> params = new HashMap<>();
        params.put("realname", realName);
        // etIdCard is sent as idcard on the personal tab and as industry on the company tab,
        // matching how toggleTypeLayout relabels it; instructions are sent untrimmed and only for
        // a company.
        if (tabPosition == 0) {
            params.put("idcard", idCard);
        } else {
            params.put("industry", idCard);
            // 备注信息
            params.put("instructions", mBind.etInstructions.getText().toString());
        }
        params.put("corp_name", userCompany);
        params.put("position", userPosition);
        // verify_type is the tab index plus one, so tab 0 sends 1 and tab 1 sends 2.
        params.put("verify_type", "" + (tabPosition + 1));
        UploadRequest uploadRequest = ViseHttp.UPLOAD("notarization/realname_certificate.html");
        uploadRequest.addParams(params);
        // 营业执照
        if (tabPosition == 1) {
            if (photoUri != null) {
                uploadRequest
                        .addFile("business_license", new File(photoUri.getPath()));
            }
        }
        uploadRequest.request(new ACallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                dismissLoading();

                // A reply the server marks as failed only dismisses the indicator, with no
                // message; a success reloads the record, which locks the form unless its status is
                // -1.
                if (XHttp.isSucc(data)) {
                    showToast("提交成功");

                    initData();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dismissLoading();

                showToast("提交失败，" + errMsg);
            }
        });
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // The picker dialog opens only from here; onPermissionDenied does nothing, so a denial
        // leaves the screen unchanged.
        showSelectTypeDialog();
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }
}
