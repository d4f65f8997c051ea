/*
 * Checks an update description against the installed version name, asks the user to confirm,
 * downloads the new APK and starts the system installer. check stores the UpdateInfo in info and
 * sends a message code to handler. handler then shows the update dialog, a toast, or a no-update
 * dialog. Confirming the dialog starts a background thread that streams the file into the app's
 * external Downloads directory while updating a progress dialog, then opens the file through a
 * FileProvider URI. check must have stored a non-null info before showUpdateDialog or downLoadApk
 * run, because both read it.
 */
package com.qualanix.notarize.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.qualanix.notarize.R;
import com.youth.xframe.utils.XAppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import talvimex.sip.models.UpdateInfo;
import talvimex.sip.ui.TalvimexDialog;
import talvimex.sip.utils.MyConfig;

/**
 * 下载工具
 */
public class DownLoadManager {

    private Context context;

    public DownLoadManager(Context context, boolean bShowDialog) {
        this.context = context;
        // Field initializers run before the constructor body, so this argument overrides the
        // default of true given to bShowDialog below.
        this.bShowDialog = bShowDialog;
    }

    private UpdateInfo info = null;
    /**
     * When this is false the check is silent: the "already up to date" dialog and the failed-check
     * toast are both suppressed, but the update dialog still shows.
     */
    private boolean bShowDialog = true;

    public void check(UpdateInfo updateInfo) {
        // A null description is treated as "no newer version".
        if (updateInfo == null) {
            // 当前已经是最新版本
            Message msg = new Message();
            msg.what = NO_NEED_UPDATE;
            handler.sendMessage(msg);
        } else {
            info = updateInfo;
            try {
                // 比对版本号
                if (XAppUtils.compareVersion(info.getVersion(), XAppUtils.getVersionName(context)) > 0) {
                    // Literal backslash-n sequences in the server log become real line breaks. A
                    // header built from update_description with the current and new version names,
                    // such as "1.2.0" and "1.3.0", is then placed before the log.
                    info.setLog(info.getLog().replace("\\n", "\n"));
                    info.setLog(context.getString(R.string.update_description, XAppUtils.getVersionName(context), info.getVersion()) + "\n" + info.getLog());
                    Message msg = new Message();
                    msg.what = UPDATA_CLIENT;
                    handler.sendMessage(msg);
                } else {
                    // 当前已经是最新版本
                    Message msg = new Message();
                    msg.what = NO_NEED_UPDATE;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (bShowDialog) {
                    handler.sendEmptyMessage(GET_UNDATAINFO_ERROR);
                }
            }
        }
    }

    /*
     * 从服务器中下载APK
     */
    private File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalFilesDir can return null; the base path then falls back to the canonical
            // form of the current directory.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(dir, info.getName());
            String basePath = (dir == null ? new File("") : dir).getCanonicalPath();
            // Canonical paths are compared so that a name resolving outside the download
            // directory, such as "../x.apk", is rejected. The trailing separator stops a sibling
            // directory like "Download2" from passing the prefix check.
            if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                throw new IOException("Invalid file name: " + info.getName());
            }
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            // getContentLength is -1 when the server sends no length, and that value becomes the
            // progress maximum unchanged.
            pd.setMax(conn.getContentLength());
            // try-with-resources closes the three streams, and the finally block disconnects even
            // when reading fails.
            try (InputStream is = conn.getInputStream();
                 FileOutputStream fos = new FileOutputStream(file);
                 BufferedInputStream bis = new BufferedInputStream(is)) {
                byte[] buffer = new byte[1024];
                int len = 0;
                int total = 0;
                // The loop reads up to 1024 bytes at a time and reports the running byte total.
                // Progress is therefore counted in bytes against the content length.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // 获取当前下载量
                    pd.setProgress(total);
                }
            } finally {
                conn.disconnect();
            }
            return file;
        } else {
            // 当前状态表示，没有sdcard
            handler.post(() -> new TalvimexDialog(context, null, context.getString(R.string.title_warning),
                    context
                            .getString(R.string.text_update_sdcard_not_mounted), true,
                    false, false).show());
            return null;
        }
    }

    /*
     * 安装APK文件
     */
    protected void installApk(File file) {
        // The authority string has to match the FileProvider declared for the app. The read grant
        // lets the installer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.qualanix.notarize.fileprovider", file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private boolean compareVersion(String version1, String version2) {
        int pos1 = version1.indexOf(".");
        int pos2 = version2.indexOf(".");
        if (pos1 < 0 || pos2 < 0)
            return false;
        try {
            int int1 = Integer.parseInt(version1.substring(0, pos1));
            int int2 = Integer.parseInt(version2.substring(0, pos2));

            String version1_2 = version1.substring(pos1 + 1);
            String version2_2 = version2.substring(pos2 + 1);

            if (int1 > int2) {
                return true;
            } else if (int1 == int2) {
                pos1 = version1_2.indexOf(".", pos1);
                pos2 = version2_2.indexOf(".", pos2);
                if (pos1 < 0 || pos2 < 0) {
                    int1 = Integer.parseInt(pos1 < 0 ? version1_2 : version1_2
                            .substring(0, pos1));
                    int2 = Integer.parseInt(pos2 < 0 ? version2_2 : version2_2
                            .substring(0, pos2));
                    version1_2 = pos1 < 0 ? version1_2 : version1_2
                            .substring(pos1 + 1);
                    version2_2 = pos2 < 0 ? version2_2 : version2_2
                            .substring(pos2 + 1);
                    if (int1 > int2)
                        return true;
                    else if (int1 == int2 && pos1 > -1)
                        return true;
                } else {
                    int1 = Integer.parseInt(version1_2.substring(0, pos1));
                    int2 = Integer.parseInt(version2_2.substring(0, pos2));
                    version1_2 = version1_2.substring(pos1 + 1);
                    version2_2 = version2_2.substring(pos2 + 1);
                    if (int1 > int2)
                        return true;
                    else if (int1 == int2) {
                        pos1 = version1_2.indexOf(".", pos1);
                        pos2 = version2_2.indexOf(".", pos2);
                        if (pos1 < 0 || pos2 < 0) {
                            int1 = Integer.parseInt(pos1 < 0 ? version1_2
                                    : version1_2.substring(0, pos1));
                            int2 = Integer.parseInt(pos2 < 0 ? version2_2
                                    : version2_2.substring(0, pos2));
                            version1_2 = pos1 < 0 ? version1_2 : version1_2
                                    .substring(pos1 + 1);
                            version2_2 = pos2 < 0 ? version2_2 : version2_2
                                    .substring(pos2 + 1);
                            if (int1 > int2)
                                return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    protected void showUpdateDialog() {
        // The message is the log that check prepared in info. The OK button starts the download,
        // and the cancel button does nothing.
        TalvimexDialog dialog = new TalvimexDialog(context,
                new TalvimexDialog.TalvimexDialogListener() {

                    @Override
                    public void onOkClick() {
                        // 下载APK
                        downLoadApk(context);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                }, context.getString(R.string.update_version_title), info.getLog(), true,
                false);

        dialog.show();
        dialog.setOKString(R.string.yes);
        dialog.setCancelString(R.string.no);

    }

    private void downLoadApk(final Context context) {
        // The progress dialog is created and shown on the caller's thread, while the download runs
        // on a new thread. The finally block dismisses it whether the installer starts or an
        // exception occurs.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage(context.getText(R.string.text_update_downloading));
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(info.getUrl(), pd);
                    // Waits three seconds after the download before starting the installer.
                    sleep(3000);
                    installApk(file);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = DOWNLOAD_ERROR;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                } finally {
                    pd.dismiss(); // 结束掉进度条对话框
                }

            }
        }.start();
    }

    /**
     * These are the message codes for handler; each value selects one branch in handleMessage.
     */
    public static final int UPDATA_CLIENT = 0;

    public static final int GET_UNDATAINFO_ERROR = 1;

    public static final int DOWNLOAD_ERROR = 2;

    public static final int DOWNLOAD_FINISH = 3;

    public static final int NO_NEED_UPDATE = 4;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATA_CLIENT:
                    //对话框通知用户升级程序
                    showUpdateDialog();
                    break;
                case GET_UNDATAINFO_ERROR:
                    Toast.makeText(context, context.getString(R.string.get_update_info_fail), Toast.LENGTH_LONG).show();
                    break;
                case DOWNLOAD_ERROR:
                    //下载apk失败
                    Toast.makeText(context, context.getString(R.string.download_update_apk_fail), Toast.LENGTH_LONG).show();
                    break;
                case DOWNLOAD_FINISH:
                    Toast.makeText(context, context.getString(R.string.download_update_apk_success), Toast.LENGTH_LONG).show();
                    break;
                case NO_NEED_UPDATE:
                    // 当前已经是最新版本
                    if (bShowDialog) {
                        new TalvimexDialog(context, null, context.getString(R.string.update_version_title), context.getString(R.string.download_no_update), true,
                                false, false).show();
                    }
                    break;
            }
        }
    };

    /**
     * Builds "<external storage root>/<SD folder>/<fileName>.png" and decodes it, so fileName
     * "logo" gives ".../logo.png". BitmapFactory returns null when the file is missing or cannot
     * be decoded.
     */
    public static Bitmap getBmpFile(String fileName){
        String path = String.format("%s/%s/%s.png", Environment.getExternalStorageDirectory(),
                MyConfig.getSDCardFolder(), fileName);
        return BitmapFactory.decodeFile(path);
    }
}
