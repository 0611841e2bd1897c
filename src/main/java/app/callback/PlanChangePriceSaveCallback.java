/*
 * Closes PlanChangePriceGytActivity after its price adjustment is saved. It shows a fixed success
 * toast, posts an EventMsg built with 500 on the default EventBus, and finishes the activity. The
 * raw PortLoadCallback type means the reply body is never read.
 */
package app.callback;

import android.content.Context;

import com.pridevex.owner.activity.PlanChangePriceGytActivity;
import com.pridevex.owner.common.enpty.eventbusBean.EventMsg;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.util.ToastUtils;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public final class PlanChangePriceSaveCallback extends PortLoadCallback {
    public final PlanChangePriceGytActivity activity;

    @Override
    public void onError(String str) {
        super.onError(str);
    }

    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    public PlanChangePriceSaveCallback(PlanChangePriceGytActivity planChangePriceGytActivity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = planChangePriceGytActivity;
    }

    @Override
    public void onSuccess(Response httpResponse, String str) {
        ToastUtils.showToast(this.activity, "调价成功");
        EventBus.getDefault().post(new EventMsg(500));
        this.activity.finish();
    }
}
