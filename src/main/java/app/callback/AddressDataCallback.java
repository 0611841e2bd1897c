/*
 * Handles the response of a request whose data map is stored on NewCreatAddressActivity as
 * newAddressMap. On success it only assigns that field. Errors and failures get the
 * PortLoadCallback base handling and no screen work.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.NewCreatAddressActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

/**
 * 打开新增地址的回调
 */
public class AddressDataCallback extends PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>> {


    public final NewCreatAddressActivity activity;
    public AddressDataCallback(NewCreatAddressActivity context, Context ctx, boolean isShowDialog) {
        super(ctx, isShowDialog);
        this.activity = context;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String desc) {

        // The whole data map is stored as it arrives, and nothing in this class reads it back.
        activity.newAddressMap=response.body().getData();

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
