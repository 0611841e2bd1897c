package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.OrderDetailsActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

import kotlin.text.StringsKt;

/**
 * 点击订单跳转详情页面回调
 */
public final class OrderDetailsCallback extends PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>> {

    public final OrderDetailsActivity activity;

    public OrderDetailsCallback(OrderDetailsActivity context, Context ctx, boolean isShowDialog) {
        super(ctx, isShowDialog);
        this.activity = context;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String desc) {

        // response.body().data must be non-null, since getAllString is called on it directly.
        String orderInvoice = response.body().data.getAllString("opeaterUrl");

        // opeaterUrl is split on "," and the parts are set as new data on the screen's invoice
        // adapter.
        activity.invoiceImageAdapter.setList(StringsKt.split(orderInvoice, new String[]{","}, false, 0));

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
