/*
 * After a save succeeds, shows the server's message as a toast, posts an EventMsg with code 650 on
 * the default EventBus, and closes NewCreatAddressActivity. Errors and failures get only the base
 * handling and leave the screen open.
 */
package app.callback;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.NewCreatAddressActivity;
import com.pridevex.owner.common.enpty.eventbusBean.EventMsg;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

/**
 * 保存回调
 */
public class AddressSaveCallback extends PortLoadCallback<QueryMsg<Object>> {


    public final NewCreatAddressActivity activity;
    public AddressSaveCallback(NewCreatAddressActivity context, Context ctx, boolean isShowDialog) {
        super(ctx, isShowDialog);
        this.activity = context;
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String desc) {
        activity.showToast(desc);
        // The event is posted before finish(), so any subscriber to code 650 is notified while
        // this screen is still alive.
        EventBus.getDefault().post(new EventMsg(650));
        activity.finish();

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
