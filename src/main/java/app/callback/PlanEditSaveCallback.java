/*
 * Closes PlanEditDetailsGytActivity after a plan edit is saved. It toasts the server's message,
 * posts an EventMsg built with 500 on the default EventBus, and finishes the activity.
 */
package app.callback;

import android.content.Context;

import com.pridevex.owner.activity.PlanEditDetailsGytActivity;
import com.pridevex.owner.common.enpty.eventbusBean.EventMsg;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.ToastUtils;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public final class PlanEditSaveCallback extends PortLoadCallback<QueryMsg<Object>> {
    public final PlanEditDetailsGytActivity activity;

    @Override
    public void onError(String str) {
        super.onError(str);
    }

    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    public PlanEditSaveCallback(PlanEditDetailsGytActivity planEditDetailsGytActivity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = planEditDetailsGytActivity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> httpResponse, String str) {
        // Unlike PlanChangePriceSaveCallback, the toast text is the str passed to onSuccess, not a
        // fixed string.
        ToastUtils.showToast(this.activity, str);
        EventBus.getDefault().post(new EventMsg(500));
        this.activity.finish();
    }
}
