/*
 * Hosts a WebView whose content and chrome depend on the "inputtype" extra. Types 0 and 5 and
 * unknown values load the given URL directly. Types 1, 2, 3, 4 and 6 pass it as the query string
 * of the bundled pdf.html asset. For types 2 and 3, a one-second RxJava interval feeds
 * SignCountdownObserver, and tapping the sign view posts to a contract endpoint whose result goes
 * to WebViewFinishCallback. initView branches on inputType, which only initData assigns, so until
 * initData runs every load takes the type-0 path. onDestroy tears down the WebView before super
 * and disposes the interval after it.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridevex.owner.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import app.callback.SignCountdownObserver;
import app.callback.UrlLoggingWebViewClient;
import app.callback.TitleWebChromeClient;
import app.callback.WebViewFinishCallback;
import app.ui.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WebViewActivity extends BaseActivity {

    /**
     * The URL or path always travels as "localPath". The payeeCarrierId and carrierId extras read
     * in initData are not set here, so they are 0 for this starter.
     */
    public static void launch(Activity activity, String url, int inputtype) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("localPath", url);
        intent.putExtra("inputtype", inputtype);

        activity.startActivity(intent);
    }

    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.tv_line)
    public TextView tvline;


    @BindView(R.id.wv_ad)
    public WebView mWebView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * 0 is also the value when the extra is missing.
     */
    public int inputType;

    @Override
    public void initView() {

        // Type 5 loads exactly like type 0; it differs only by the toolbar being hidden in
        // initData.
        if (inputType == 0) {
            mWebView.loadUrl(getIntent().getStringExtra("localPath"));
        } else if (inputType == 1) {
            toolbar.setVisibility(View.VISIBLE);
            // The path is appended raw as the query string; no encoding is done here.
            mWebView.loadUrl("file:///android_asset/pdf.html?" + getIntent().getStringExtra("localPath"));
        } else if (inputType == 6) {
            toolbar.setVisibility(View.VISIBLE);
            mWebView.loadUrl("file:///android_asset/pdf.html?" + getIntent().getStringExtra("localPath"));
        } else if (inputType == 5) {
            mWebView.loadUrl(getIntent().getStringExtra("localPath"));
        } else if (inputType == 2 || inputType == 3) {

            toolbar.setVisibility(View.VISIBLE);

            if (inputType == 2) {
                toolbar.setTitle("承运人合同");
            } else {
                toolbar.setTitle("代收人合同");
            }

            // The sign view starts at 40% opacity and is disabled. The interval observer, running
            // on the main thread each second, gets this activity.
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setAlpha(0.4f);
            tvSign.setEnabled(false);
            // ticks once per second until disposed in onDestroy
            Observable<Long> durationTV = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            SignCountdownObserver consumer = new SignCountdownObserver(this);
            // Kept so onDestroy can dispose it; otherwise the interval keeps ticking after the
            // screen closes.
            disposable = durationTV.subscribe(consumer);


            mWebView.loadUrl("file:///android_asset/pdf.html?" + getIntent().getStringExtra("localPath"));


        } else if (inputType == 4) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle("合同信息");
            mWebView.loadUrl("file:///android_asset/pdf.html?" + getIntent().getStringExtra("localPath"));
        } else {
            toolbar.setVisibility(View.VISIBLE);
            mWebView.loadUrl(getIntent().getStringExtra("localPath"));
        }


    }

    public Disposable disposable;
    public int payeeCarrierId, carrierId;

    @Override
    public void initData() {

        // Missing extras read as 0, so a bare intent loads the URL directly.
        inputType = getIntent().getIntExtra("inputtype", 0);
        payeeCarrierId = getIntent().getIntExtra("payeeCarrierId", 0);
        carrierId = getIntent().getIntExtra("carrierId", 0);

        // Type 5 is full-screen: the toolbar is gone and status-bar spacing is applied to tvline
        // instead.
        if (inputType == 5) {
            toolbar.setVisibility(View.GONE);
            applyStatusBar(tvline);
        } else {
            applyStatusBar(toolbar);
            if (inputType == 6) {
                toolbar.setTitle("隐私协议");
            }
        }
        WebSettings settings = mWebView.getSettings();
        // Serves cached content whenever present, even if stale, and goes to the network
        // otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        // only the bundled pdf viewer page needs to reach other origins from file://
        boolean pdfViewer = inputType == 1 || inputType == 2 || inputType == 3
                || inputType == 4 || inputType == 6;
        // For example, type 5 gets false here and type 2 gets true.
        settings.setAllowUniversalAccessFromFileURLs(pdfViewer);
        // File access stays on for every type, not only the pdf viewer ones.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(pdfViewer);
        settings.setUseWideViewPort(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new UrlLoggingWebViewClient(this));
        mWebView.setWebChromeClient(new TitleWebChromeClient(this));
    }

    @Override
    public void onDestroy() {
        // Before super.onDestroy, whose unbind clears mWebView.
        if (mWebView != null) {
            // History, cache and the current page are dropped before destroy, so the view holds no
            // content when released.
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.freeMemory();
            // Only this view is released; pauseTimers would stop every web view's timers for good.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        // disposable is non-null only for types 2 and 3.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels every pending OkGo request, including ones from other screens, then
        // finishes without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OkGo.getInstance().cancelAll();
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initListener() {
        // The sign view is made visible only for types 2 and 3. Type 2 sends the contract URL;
        // type 3 sends the two ids read from extras. Any other type would post to the bare base
        // path with empty params.
        tvSign.setOnClickListener(v -> {
            String postUrl = "";
            HttpParams params = new HttpParams();

            if (inputType == 2) {
                params.put("url", getIntent().getStringExtra("localPath"));
                postUrl = "carrier/contract/carrierContract";
            }
            if (inputType == 3) {
                params.put("payeeCarrierId", payeeCarrierId);
                params.put("carrierId", carrierId);

                postUrl = "carrier/contract/carrierReceiverContract";
            }

            String url = "https://app-api.example/v1/app/" + postUrl;
            new PostRequest(url).params(params)
                    .execute(new WebViewFinishCallback(this, this, true));

        });
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
}
