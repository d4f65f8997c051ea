/*
 * Opens a URL in an embedded WebView under a title bar. startActivity passes "url" and "title"
 * extras; initView sets the title and hides the cut-image button. initData configures the WebView
 * before loading the URL, so the settings apply from the first page. The client keeps navigation
 * inside the view, ignores load errors and cancels pages that raise SSL errors.
 */
package com.qualanix.notarize.ui;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualanix.notarize.databinding.ActivityWebviewBinding;
import com.youth.xframe.base.XActivity;
import com.youth.xframe.utils.statusbar.XStatusBar;

/**
 * WebView活动
 */
public class WebActivity extends XActivity {
    private ActivityWebviewBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //【如果要修改效果，只需要修改activity_webview文件】
        mBind = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    protected void initView() {
        XStatusBar.setTranslucentForImageView(this, 1, mBind.layoutTitle.btnBack);

        String title = getIntent().getStringExtra("title");
        mBind.layoutTitle.tvTitle.setText(title);
        mBind.btnCutImg.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Settings and the client must be in place before loadUrl, or the first page loads with
        // defaults.
        initWebView();
        String urlLoad = getIntent().getStringExtra("url");//请求的地址
        mBind.webView.loadUrl(urlLoad);
    }

    /**
     * Set webView settings
     */
    private void initWebView() {
        //设置WebViewClient
        mBind.webView.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
        		//load url in webview self
                return false;
            }

            // Left empty, so load failures show only whatever the WebView itself renders.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

            }

            @Override
            public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {
                // Cancelling without ever calling proceed means a page with an invalid certificate
                // never loads.
                handler.cancel(); // 证书无效时停止加载
            }

        });
        mBind.webView.setDrawingCacheEnabled(true);

        //获取WebSettings
        WebSettings settings = mBind.webView.getSettings();

        //是否启用DOM storage
        settings.setDomStorageEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView only; the settings below turn on
        // JavaScript and DOM storage, disable file access and caching, and fix zoom off.
        cookieManager.setAcceptThirdPartyCookies(mBind.webView, true);

        //是否允许访问文件
        settings.setAllowFileAccess(false);

        //是否启用应用缓存
        settings.setAppCacheEnabled(false);

        //WebView中的js代码是否允许被执行,默认是false
        settings.setJavaScriptEnabled(true);

        //设置使用缓存的模式,默认为LOAD_DEFAULT
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //设置缓存的路径
        settings.setAppCachePath(mContext.getFilesDir().getAbsolutePath() + "/webcache");

        //是否阻止图片加载,默认是false
        settings.setBlockNetworkImage(false);

        //支持https和http混用
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //设置页面在不同场景下的渲染方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //是否使用内置缩放机制
        settings.setBuiltInZoomControls(false);

        //是否缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);

        //设置是否使用广泛的视窗(如yahoo)
        settings.setUseWideViewPort(true);

        //设置是否可以使用DOM的缓存
        settings.setDomStorageEnabled(true);

        //设置是否支持缩放,默认为true
        settings.setSupportZoom(false);

    }

    @Override
    protected void bindEvent() {
        // Back closes the activity rather than stepping back through web history.
        mBind.layoutTitle.btnBack.setOnClickListener(v -> finish());
    }

    /**
     * 启动Web活动的方法
     */
    public static void startActivity(Context context,String url,String title) {
        // Arguments come in url-then-title order, the reverse of
        // TextBrowserActivity.startActivity, so swapping them loads the title as a URL.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
}
