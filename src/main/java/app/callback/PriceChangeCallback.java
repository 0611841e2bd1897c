/*
 * Handles a price adjustment request from PlanChangePriceActivity. On success it shows a fixed
 * toast, posts EventMsg with code 500 on the default EventBus, and closes the screen. The base
 * class is used as a raw type, so the response body is neither typed nor read. Errors and failures
 * get only the base handling.
 */
package app.callback;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.PlanChangePriceActivity;
import com.pridevex.owner.common.enpty.eventbusBean.EventMsg;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.util.ToastUtils;

/**
 * 调价回调
 */
public final class PriceChangeCallback extends PortLoadCallback {

        public final PlanChangePriceActivity activity;

        public PriceChangeCallback(PlanChangePriceActivity context, Context ctx, boolean isShowDialog) {
            super(ctx, isShowDialog);
            this.activity = context;
        }

        @Override
        public void onSuccess(Response response, String desc) {
            ToastUtils.showToast(activity, "调价成功");
            EventBus.getDefault().post(new EventMsg(500));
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
