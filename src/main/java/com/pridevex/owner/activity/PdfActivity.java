/*
 * Displays a PDF inside a WebView by loading a bundled asset page with the document path appended
 * as its query string. start is the entry point and passes the path and toolbar title as intent
 * extras. initView loads the page, and initData sets the title and configures the WebView.
 * onDestroy tears the view down before the base class runs.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.pridevex.owner.R;

import app.ui.base.BaseActivity;

import app.support.text.util.TextUtils2;

/**
 * pdf 展示页面
 */
public class PdfActivity extends BaseActivity {

    @BindView(R.id.wv_ad)
    public WebView mWebView;

    /**
     * 跳转网页展示页
     */
    public static void start(Activity activity, String localPath, String title) {
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra("localPath", localPath);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        mWebView.loadUrl(TextUtils2.builder("file:///android_asset/pdf.html?")
                .append(getIntent().getStringExtra("localPath"))
                .toString());
    }


    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // A null or empty title falls back to a fixed default. setupTitleBar runs only after the
        // title has been chosen.
        if (title != null && !title.isEmpty()) {
            toolbar.setTitle(title);
        } else {
            toolbar.setTitle("隐私权政策");
        }
        setupTitleBar();

        WebSettings webSettings = mWebView.getSettings();
        //优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setJavaScriptEnabled(true); // 打开js
        webSettings.setSupportZoom(true);  // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 支持缩放
        webSettings.setDisplayZoomControls(true); // 设置显示缩放控件
        webSettings.setAllowUniversalAccessFromFileURLs(true); // 设置是否允许一个FILE域名下的JavaScript代码访问其他域名的内容。
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
    }

    @Override
    public void onDestroy() {
        // Before super.onDestroy, whose unbind clears mWebView.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            // A blank page replaces the loaded document before the view's memory is freed and the
            // view is destroyed.
            mWebView.loadUrl("about:blank");
            mWebView.freeMemory();
            // Only this view is released; pauseTimers would stop every web view's timers for good.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back cancels every pending OkGo request, not just this page's, and then
                // finishes. Returning false skips super, so the default back handling does not
                // also run.
                OkGo.getInstance().cancelAll();
                finish();
                return false;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
}
