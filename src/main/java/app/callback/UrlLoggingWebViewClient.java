/*
 * Logs a URL at debug level on each navigation request, then leaves the load decision to the
 * default WebViewClient behavior.
 */
package app.callback;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridevex.owner.activity.WebViewActivity;
import com.pridevex.owner.common.util.LogUtils;

public class UrlLoggingWebViewClient extends WebViewClient {

    public final WebViewActivity activity;

    public UrlLoggingWebViewClient(WebViewActivity context) {
        this.activity = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This logs view.getUrl(), the page currently shown, not request.getUrl(), the page being
        // navigated to.
        LogUtils.d(view.getUrl());
        return super.shouldOverrideUrlLoading(view, request);
    }
}
