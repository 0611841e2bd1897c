/*
 * A WebChromeClient for WebViewActivity whose only override passes received titles to the default
 * behavior. The held activity is never read.
 */
package app.callback;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pridevex.owner.activity.WebViewActivity;

public class TitleWebChromeClient extends WebChromeClient {

    public final WebViewActivity activity;

    public TitleWebChromeClient(WebViewActivity context) {
        this.activity = context;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
