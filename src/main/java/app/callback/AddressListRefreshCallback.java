/*
 * On a successful request, starts the address list screen's refresh layout so the list reloads.
 * The response body is ignored, and errors and failures get only the base PortLoadCallback
 * handling.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.NewAddressListActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

/**
 * 刷新地址列表
 */
public class AddressListRefreshCallback extends PortLoadCallback<QueryMsg<Object>> {


    public final NewAddressListActivity activity;

    public AddressListRefreshCallback(NewAddressListActivity context, Context ctx, boolean isShowDialog) {
        super(ctx, isShowDialog);
        this.activity = context;
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String desc) {
        // autoRefresh starts the layout's own refresh, so the reload runs through whatever refresh
        // the layout is set up to perform, not through this callback.
        activity.mRefreshLayout.autoRefresh();
    }

    @Override
    public void onError(String desc) {
        super.onError(desc);
    }

    @Override
    public void onFail(int status, String desc) {
        super.onFail(status,desc);

    }
}
