/*
 * Shows the user's evidence files under two tabs: per-type counts of uploaded files fetched from
 * the server, and files still stored in the local database waiting for upload. getData chooses the
 * data source and adapter from the selected tab text. While the pending tab is shown, a
 * self-rescheduling handler message repaints each row's countdown and upload progress once a
 * second. Tapping a pending row opens an open/delete menu, and its upload button posts the file
 * with its metadata. After a successful upload the local record and file are deleted.
 */
package com.qualanix.notarize.ui.folders;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dd.CircularProgressButton;
import com.google.android.material.tabs.TabLayout;
import com.vise.utils.file.FileUtil;
import com.qualanix.notarize.App;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.FragmentFolderBinding;
import com.qualanix.notarize.db.DbHelper;
import com.qualanix.notarize.dialog.RechargeDialog;
import com.qualanix.notarize.http.HttpCallback;
import com.qualanix.notarize.http.XHttp;
import com.qualanix.notarize.mode.FileInfoModel;
import com.qualanix.notarize.ui.fileList.FileListActivity;
import com.qualanix.notarize.ui.fileSearch.FileSearchActivity;
import com.qualanix.notarize.ui.notarizationApply.Notarize1Activity;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.base.XFragment;
import com.youth.xframe.http.ViseHttp;
import com.youth.xframe.http.callback.ACallback;
import com.youth.xframe.http.callback.UCallback;
import com.youth.xframe.utils.XAppUtils;
import com.youth.xframe.utils.XDateUtils;
import com.youth.xframe.utils.XDensityUtils;
import com.youth.xframe.utils.XPreferencesUtils;
import com.youth.xframe.utils.handler.XHandler;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件夹Fragment
 */
public class FolderFragment extends XFragment {

  private FragmentFolderBinding mBinding;
  private FolderAdapter mFolderAdapter;
  private UnUploadAdapter mUnUploadAdapter;
  /**
   * Tab text that getData compares against; it starts equal to the uploaded tab's text, so the
   * first load fetches server statistics.
   */
  private String mCurTabName = "已上传";
  /**
   * Rows loaded from the local database by getData; the refresh handler reads its size, so it must
   * be set before the first tick runs.
   */
  private List<FileInfoModel> mList_files;
  /**
   * Each tick sends partial "dateTime" and "progress" updates to every pending row and then
   * schedules the next tick one second later. The loop only stops when removeCallbacksAndMessages
   * clears the queue.
   */
  private XHandler mHandler = new XHandler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      int count = mList_files.size();
      for (int i = 0; i < count; i++) {
        mUnUploadAdapter.notifyItemChanged(i, "dateTime");
        mUnUploadAdapter.notifyItemChanged(i, "progress");
      }

      //每一秒刷新一次
      mHandler.sendEmptyMessageDelayed(0, 1000);
      return false;
    }
  });

  @Override
  public void onStart() {
    super.onStart();
    // Tab position 1 is the pending tab, so the countdown loop restarts when the fragment becomes
    // visible again.
    if (mBinding.tabLayoutUploadStatus.getSelectedTabPosition() == 1) {
      mHandler.sendEmptyMessage(0);
    }
    getData(false);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops the once-a-second repaint while the fragment is not visible.
    mHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onDestroy() {
    // Queued ticks are cleared before the handler reference is dropped, so none run after
    // destruction.
    mHandler.removeCallbacksAndMessages(null);
    mHandler = null;
    super.onDestroy();
  }

  @Override
  protected View getLayout() {
    mBinding = FragmentFolderBinding.inflate(getLayoutInflater());
    return mBinding.getRoot();
  }

  @Override
  protected void initView(View view) {
    XStatusBar.setTranslucentForImageView(getActivity(), 1, mBinding.layoutTitle);

    //初始化 item
    mFolderAdapter = new FolderAdapter(mBinding.listFilesFolder, new ArrayList<>(), R.layout.item_files_folder);
    mBinding.listFilesFolder.setAdapter(mFolderAdapter);

    // Switching tabs stores the new tab text and reloads with isChange true, which swaps the
    // list's adapter.
    mBinding.tabLayoutUploadStatus.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        mCurTabName = tab.getText().toString();
        getData(true);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    // Reads the cached user JSON. vip_date is in seconds and is multiplied into milliseconds, so a
    // value of 2 becomes 2000. A zero value shows the same-day validity text instead of a date.
    String userinfo = (String) XPreferencesUtils.get("key_userInfo", "");
    if (!TextUtils.isEmpty(userinfo)) {
      JSONObject json = JSON.parseObject(userinfo);
      long vipTime = json.getLongValue("vip_date") * 1000;
      if (vipTime == 0) {
        mBinding.tvValidDate.setText("取证文件当天有效");
      } else {
        mBinding.tvValidDate.setText(XDateUtils.millis2String(vipTime));
      }
    }
  }

  /**
   * isChange true means the tab changed and the matching adapter must be attached to the list.
   * False only refreshes the adapter already showing.
   */
  private void getData(boolean isChange) {
    if ("已上传".contentEquals(mCurTabName)) {
      // The statistics request is asynchronous. The adapter receives the "result" array only when
      // the response callback reports success.
      ViseHttp.GET("notarization/file_statistics.html")
          .request(new HttpCallback<JSONObject>(mContext) {
            @Override
            public void onSuccess(JSONObject response) {
              if (XHttp.isSucc(response)) {
                mFolderAdapter.setDataLists(response.getJSONArray("result").toJavaList(JSONObject.class));
              }
            }
          });
      if (isChange) {
        mBinding.listFilesFolder.setAdapter(mFolderAdapter);
      } else {
        mFolderAdapter.notifyDataSetChanged();
      }
      // The uploaded tab has no countdowns, so any pending ticks are cancelled.
      mHandler.removeCallbacksAndMessages(null);
    } else {
      // Reloads every pending record from the database on each call. The adapter is created once
      // and then only handed the new list.
      mList_files = DbHelper.getInstance().fileInfo().loadAll();
      if (mUnUploadAdapter == null) {
        mUnUploadAdapter = new UnUploadAdapter(mBinding.listFilesFolder, mList_files, R.layout.item_folder_unupload);
      }
      if (isChange) {
        mUnUploadAdapter.setDataLists(mList_files);
        mBinding.listFilesFolder.setAdapter(mUnUploadAdapter);
      } else {
        mUnUploadAdapter.setDataLists(mList_files);
      }
      // Starts the one-second repaint loop for the pending tab.
      mHandler.sendEmptyMessageDelayed(0, 1000);
    }
  }

  @Override
  protected void bindEvent() {
    mBinding.btnApplyNotarize.setOnClickListener(v -> {
      startActivity(Notarize1Activity.class);
    });
    // The recharge dialog returns the new VIP time in seconds. It is converted to milliseconds
    // before being shown as the validity date.
    mBinding.btnRecharge.setOnClickListener(view -> {
      RechargeDialog dialog = new RechargeDialog(mContext, vipTime ->
              mBinding.tvValidDate.setText(XDateUtils.millis2String(vipTime * 1000L)));
      dialog.show();
    });
    mBinding.btnSearch.setOnClickListener(view -> startActivity(FileSearchActivity.class));
  }

  @Override
  protected void initData() {

  }

  /**
   * Bottom-anchored, full-width menu for a pending file. Index 0 previews the file, 1 deletes it,
   * and 2 only dismisses.
   */
  private void showActionDialog(FileInfoModel model) {

    String[] items = {"打开", "删除", "取消"};
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setItems(items, (dialogInterface, i) -> {
      if (i == 0) {
        XAppUtils.previewFile(mContext, model.getFilePath());
      } else if (i == 1) {
        deleteFile(model);
      }
      dialogInterface.dismiss();
    });
    AlertDialog alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(true);
    alertDialog.show();
    // The window is reached only after show(), and its gravity and width are set then.
    Window w = alertDialog.getWindow();
    w.setGravity(Gravity.BOTTOM);
    w.setLayout(XDensityUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
    int bHeight = XAppUtils.getNavigationBarHeight(getActivity());
    // When a navigation bar is present, the dialog's vertical offset becomes the bar height minus
    // 40.
    if (bHeight > 0) {
      WindowManager.LayoutParams p = w.getAttributes();  //获取对话框当前的参数值
      p.y = bHeight - 40;
      w.setAttributes(p);
    }
  }

  /**
   * Removes the record from the list and the database first. The file on disk is deleted only when
   * its path contains the app's package name, and only if it still exists.
   */
  private void deleteFile(FileInfoModel model) {
    mUnUploadAdapter.remove(model);
    DbHelper.getInstance().fileInfo().delete(model);

    if (model.getFilePath().contains(XAppUtils.getPackageInfo().packageName)) {
      try {
        File file = new File(model.getFilePath());
        if (file.exists()) {
          FileUtil.deleteFile(file);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Posts the file with its location, address, device id, creation time, size and type as form
   * fields. It returns with a toast if the file is gone.
   */
  private void uploadFile(FileInfoModel fileInfo) {
    File file = new File(fileInfo.getFilePath());
    if (!file.exists()) {
      showToast("本地文件已不存在，请查验");
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("hash", "1");
    params.put("lnglat", fileInfo.getLongitude() + "," + fileInfo.getLatitude());
    params.put("address", fileInfo.getAddress());
    params.put("unique_id", App.getAndroidID());
    params.put("create_time", "" + fileInfo.getDateTime());
    params.put("filesize", "" + file.length());
    params.put("filetype", fileInfo.getFileType());
    // Progress 1 before the request means the row's button no longer sees 0, so another tap does
    // not start a second upload.
    fileInfo.setProgress(1);
    logE("uploadFile");
    ViseHttp.UPLOAD("notarization/fileupload.html",  new UCallback() {
      @Override
      public void onProgress(long currentSize, long totalSize, float progress) {
        // The upload callback updates progress on the model only; the next handler tick repaints
        // the button.
        fileInfo.setProgress((int) progress);
      }

      @Override
      public void onFail(int errCode, String errMsg) {
        showToast("文件上传失败：" + errMsg);
        fileInfo.setProgress(0);
      }
    }).addParams(params).addFile("upfile", file)
        .request(new ACallback<JSONObject>() {
          @Override
          public void onSuccess(JSONObject response) {
            // A success response removes the record and local file through deleteFile. A rejected
            // response resets progress to 0 and shows the server's "msg", which makes the file
            // uploadable again.
            if (XHttp.isSucc(response)) {
              showToast("文件上传成功");
              deleteFile(fileInfo);
            } else {
              fileInfo.setProgress(0);
              showToast(response.getString("msg"));
            }
          }

          @Override
          public void onFail(int errCode, String errMsg) {
            showToast("文件上传失败：" + errMsg);
            // Any failure resets progress to 0 so the user can retry.
            fileInfo.setProgress(0);
          }
        });
  }

  //已上传文件夹Adapter
  private class FolderAdapter extends XRecyclerViewAdapter<JSONObject> {
    public FolderAdapter(RecyclerView recyclerView, List<JSONObject> dataLists, int layoutId) {
      super(recyclerView, dataLists, layoutId);
    }

    /**
     * Each server row gives the type name, the is_cert and not_cert counts, and a numeric
     * filetype. Types 1 to 6 choose a folder icon, and other values set none. Tapping opens the
     * file list for that type, passed as a string.
     */
    @Override
    protected void bindData(XViewHolder holder, JSONObject item, int position) {
      holder.setText(R.id.tv_folderName, item.getString("filetypename"));
      holder.setText(R.id.tv_qty1, "" + item.getIntValue("is_cert"));
      holder.setText(R.id.tv_qty2, "" + item.getIntValue("not_cert"));
      //上传类型：1：电话通话 2：现场录音 3：照片图片 4：音频视频 5：网页取证 6：托管文件
      final int type = item.getIntValue("filetype");
      switch (type) {
        case 1: {
          holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_1);
        }
        break;
        case 2: {
          holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_2);
        }
        break;
        case 3: {
          holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_3);
        }
        break;
        case 4: {
          holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_4);
        }
        break;
        case 5: {
          holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_5);
        }
        break;
        case 6: {
          holder.setImageResource(R.id.iv_folder, R.mipmap.ic_folder_6);
        }
        break;
      }
      holder.getConvertView().setOnClickListener(v -> {
        startActivity(FileListActivity.getIntent(mContext, "" + type));
      });

    }
  }

  //未上传文件夹Adapter
  private class UnUploadAdapter extends XRecyclerViewAdapter<FileInfoModel> {

    /**
     * Binds pending database records and supports partial updates through payloads.
     */
    public UnUploadAdapter(RecyclerView recyclerView, List<FileInfoModel> dataLists, int layoutId) {
      super(recyclerView, dataLists, layoutId);
    }

    @Override
    public void onBindViewHolder(XViewHolder holder, int position, List<Object> payloads) {
      // An empty payload list means a full rebind. Any payload, such as the handler's "dateTime"
      // or "progress", refreshes only the countdown text and the upload button.
      if (payloads.isEmpty()) {
        onBindViewHolder(holder, position);
      } else {
        final FileInfoModel model = dataLists.get(position);
        // getDateTime is in seconds, so it is scaled to milliseconds before subtracting from now.
        // For example, 1000 seconds against a clock of 1,005,000 ms gives a duration of 5000 ms.
        long duration = System.currentTimeMillis() - model.getDateTime() * 1000L;
        int[] diffTime = XDateUtils.getDiffTime(duration);
        // A negative first element from getDiffTime is shown as expired. Otherwise the first three
        // elements fill the hours, minutes and seconds text.
        if (diffTime[0] < 0) {
          holder.setText(R.id.tv_validityTime, "文件已过期");
        } else {
          String tips = String.format("有效期：%1$s时%2$s分%3$s秒", diffTime[0], diffTime[1], diffTime[2]);
          holder.setText(R.id.tv_validityTime, tips);
        }

        CircularProgressButton btnUpload = holder.getView(R.id.btn_upload);
        btnUpload.setProgress(model.getProgress());
      }
    }

    /**
     * Full bind of name, size, countdown, type icon and label, menu click and upload button. File
     * types are strings "1" to "6", and other values leave the icon and label unset.
     */
    @Override
    protected void bindData(XViewHolder holder, FileInfoModel item, int position) {
      holder.setText(R.id.tv_fileName, item.getFileName());
      holder.setText(R.id.tv_fileSize, item.getFileSize());
      long duration = System.currentTimeMillis() - item.getDateTime() * 1000L;
      // The upload click reads this array, so its expiry check uses the time of the last full
      // bind, not the per-second partial updates.
      final int[] diffTime = XDateUtils.getDiffTime(duration);
      if (diffTime[0] < 0) {
        holder.setText(R.id.tv_validityTime, "文件已过期");
      } else {
        String tips = String.format("有效期：%1$s时%2$s分%3$s秒", diffTime[0], diffTime[1], diffTime[2]);
        holder.setText(R.id.tv_validityTime, tips);
      }

      switch (item.getFileType()) {
        case "1": {
          holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_phone);
          holder.setText(R.id.tv_fileType, "电话通话");
        }
        break;
        case "2": {
          holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_audio);
          holder.setText(R.id.tv_fileType, "现场录音");
        }
        break;
        case "3": {
          holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_camera);
          holder.setText(R.id.tv_fileType, "照片图片");
        }
        break;
        case "4": {
          holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_video);
          holder.setText(R.id.tv_fileType, "音频视频");
        }
        break;
        case "5": {
          holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_web);
          holder.setText(R.id.tv_fileType, "网页取证");
        }
        break;
        case "6": {
          holder.setImageResource(R.id.iv_fileType, R.mipmap.ic_file_file);
          holder.setText(R.id.tv_fileType, "托管文件");
        }
        break;
      }
      holder.itemView.setOnClickListener(view -> {
        showActionDialog(item);
      });

      // The button's progress mirrors the model. The handler's "progress" payload keeps it current
      // during an upload.
      CircularProgressButton btnUpload = holder.getView(R.id.btn_upload);
      btnUpload.setProgress(item.getProgress());
      btnUpload.setOnClickListener(v -> {
        if (diffTime[0] < 0) {
          showToast("文件已过期，无法上传");
          return;
        }
        // Only a progress of 0, meaning idle or failed, starts an upload. Taps during an upload
        // are ignored.
        if (item.getProgress() == 0) {
          uploadFile(item);
        }
      });
    }
  }
}
