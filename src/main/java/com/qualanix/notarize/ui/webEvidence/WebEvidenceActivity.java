/*
 * Loads a web page from a URL and, on request, captures the whole rendered page as a JPEG for the
 * upload screen. startActivity supplies the url and type extras, and initData configures the
 * WebView before loading the page. The capture button runs getFullWebViewSnapshot. It lays the
 * WebView out at its full content height, draws it into a bitmap, writes a file under the app's
 * external files directory, then opens FileUploadActivity and finishes.
 */
package com.qualanix.notarize.ui.webEvidence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vise.utils.view.DialogUtil;
import com.qualanix.notarize.R;
import com.qualanix.notarize.databinding.ActivityWebviewBinding;
import com.qualanix.notarize.ui.fileupload.FileUploadActivity;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.handler.XHandler;
import com.youth.xframe.utils.statusbar.XStatusBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 网页存证
 */
public class WebEvidenceActivity extends XActivity {

    private ActivityWebviewBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any WebView is created in the process. Without it, the WebView
        // draws only the visible part, and the full-page capture below would be cut off.
        WebView.enableSlowWholeDocumentDraw();
        mBind = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {
        XStatusBar.setTranslucentForImageView(this, 1, mBind.layoutTitle.btnBack);
        mBind.layoutTitle.tvTitle.setText("网页取证");

    }

    @Override
    protected void initData() {

        initWebView();

        String url = getIntent().getStringExtra("url");
        // initWebView runs first so that the client, the settings and the user agent apply to this
        // load.
        mBind.webView.loadUrl(url);
    }

    private void initWebView() {
        mBind.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link navigation inside this WebView.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page that reports a certificate error.
                handler.cancel();
            }
        });

        mBind.webView.setDrawingCacheEnabled(true);

        WebSettings settings = mBind.webView.getSettings();
        settings.setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptThirdPartyCookies(mBind.webView, true);

        // Disabling the app cache and using LOAD_NO_CACHE makes each load fetch from the network.
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String dbPath = mContext.getFilesDir().getAbsolutePath() + "/webcache";
        settings.setAppCachePath(dbPath);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);

        // Only the exact value "pc" switches to a desktop browser user agent. Any other value,
        // including null, keeps the default one.
        String type = getIntent().getStringExtra("type");
        if ("pc".equals(type)) {
            settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36");
        }
    }

    @Override
    protected void bindEvent() {
        mBind.layoutTitle.btnBack.setOnClickListener(this);
        mBind.btnCutImg.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_cutImg) {
            getFullWebViewSnapshot();
        }
    }

    public void getFullWebViewSnapshot() {

        showLoading("网页提取中，请稍等");

        // The capture runs as a posted task rather than inline in the click handler, after the
        // loading indicator is requested; the thread name is logged for that.
        new XHandler().post(() -> {
            logE("thread: " + Thread.currentThread().getName());
            // An UNSPECIFIED height spec lets the WebView report its full content height instead
            // of the screen height. Laying it out at that size makes draw() render the whole page,
            // so a page 5000 px tall gives a bitmap 5000 px high.
            mBind.webView.measure(View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mBind.webView.layout(0, 0, mBind.webView.getMeasuredWidth(),
                    mBind.webView.getMeasuredHeight());
            mBind.webView.setDrawingCacheEnabled(true);
            mBind.webView.buildDrawingCache();
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 × 5000 capture needs about 21.6 MB.
            Bitmap bitmap = Bitmap.createBitmap(mBind.webView.getMeasuredWidth(),
                    mBind.webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            int iHeight = bitmap.getHeight();
            canvas.drawBitmap(bitmap, 0, iHeight, paint);
            mBind.webView.draw(canvas);

            // The name uses whole seconds, so 1234567890 ms gives "网页取证_1234567.jpg". Two captures
            // in the same second get the same name and the second overwrites the first.
            String fileName = "网页取证_" + System.currentTimeMillis() / 1000 + ".jpg";

            String dirPath = mContext.getExternalFilesDir(null).getAbsolutePath()
                    + File.separator + "web" + File.separator;

            File fileDirs = new File(dirPath);

            // A mkdirs failure returns before the try block, so its finally never runs and
            // dismissLoading is called here directly.
            if (!fileDirs.exists()) {
                boolean isSuccess = fileDirs.mkdirs();
                if(!isSuccess){
                    dismissLoading();
                    DialogUtil.showTips(mContext, "提示", "创建文件失败，请确认是否开启了【读取文件】权限");
                    return;
                }
            }

            File snapshotFile = new File(dirPath, fileName);
            try {
                OutputStream fos = new FileOutputStream(snapshotFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();

                // This is reached only after the file has been written and closed. The screen then
                // finishes, so going back from the upload screen skips it.
                startActivity(FileUploadActivity.getIntent(
                        mContext, snapshotFile.getAbsolutePath(), "5"
                ));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("保存网页截图失败：" + e.getMessage());
            } finally {
                dismissLoading();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * initWebView reads type back; pass "pc" to load the page with a desktop user agent.
     */
    public static void startActivity(Context context, String url, String type) {
        Intent intent = new Intent(context, WebEvidenceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
