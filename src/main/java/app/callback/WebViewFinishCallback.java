/*
 * When the request succeeds, shows the server's message and closes WebViewActivity. The response
 * data is fetched, but the return value is discarded.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.WebViewActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

/**
 * WebView 结束
 */
public class WebViewFinishCallback extends PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>> {


    public final WebViewActivity activity;
    public WebViewFinishCallback(WebViewActivity context, Context ctx, boolean show) {
        super(ctx, show);
        this.activity = context;
    }
    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String desc) {
        response.body().getData();

        activity.showToast(desc);
        activity.finish();
    }

    /**
     * Errors get the base handling (the message is shown), and the screen stays open.
     */
    @Override
    public void onError(String desc) {
        super.onError(desc);
    }

    @Override
    public void onFail(int status, String desc) {
        // onFail, like onError, leaves the screen open.
        super.onFail(status,desc);
    }
}
