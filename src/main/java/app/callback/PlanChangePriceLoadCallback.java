/*
 * Fills PlanChangePriceGytActivity's price adjustment form from a load reply. The reply's "bean"
 * map goes to the activity's order field and "data" to extraData, but only extraData drives the
 * form. Unit, loss and rise prices fill the three inputs, an iseffect of 1 restores the clock
 * checkbox and effect time, and adjustDesc fills the note. Unlike PlanChangePriceCallback, a
 * missing "bean" does not stop the form from being filled.
 */
package app.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pridevex.owner.R;
import com.pridevex.owner.activity.PlanChangePriceGytActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

import com.lzy.okgo.model.Response;
import app.support.text.util.TextUtils2;

public final class PlanChangePriceLoadCallback extends PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final PlanChangePriceGytActivity activity;

    @Override
    public void onError(String str) {
        super.onError(str);
    }

    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    public PlanChangePriceLoadCallback(PlanChangePriceGytActivity planChangePriceGytActivity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = planChangePriceGytActivity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> httpResponse, String str) {
        // The data field is read directly, so the body and its data map must be present for either
        // assignment to run.
        SelfHashMap<String, Object> data = httpResponse.body().data;
        this.activity.order = data.getMap("bean");
        this.activity.extraData = data.getMap("data");
        PlanChangePriceGytActivity planChangePriceGytActivity = this.activity;
        SelfHashMap<String, Object> extraData = planChangePriceGytActivity.extraData;
        if (extraData != null) {
            ((EditText) planChangePriceGytActivity.findCachedViewById(R.id.etFreight)).setText(extraData.getAllString("unitPrice"));
            ((EditText) planChangePriceGytActivity.findCachedViewById(R.id.etLoss)).setText(extraData.getAllString("lossPrice"));
            ((EditText) planChangePriceGytActivity.findCachedViewById(R.id.etOver)).setText(extraData.getAllString("risePrice"));
            Integer num = extraData.getInteger("iseffect");
            // Values other than 1, including null, leave the checkbox and the time view untouched;
            // the note below is still filled.
            if (num != null && num.intValue() == 1) {
                CheckBox checkBox = (CheckBox) planChangePriceGytActivity.findCachedViewById(R.id.tvClock);
                checkBox.setChecked(true);
                if (!TextUtils.isEmpty(extraData.getAllString("effectTime"))) {
                    TextUtils2.bindValue((TextView) planChangePriceGytActivity.findCachedViewById(R.id.tvTime), "tvTime", extraData, "effectTime");
                    TextView textView = (TextView) planChangePriceGytActivity.findCachedViewById(R.id.tvTime);
                    // The tag holds the raw effectTime string next to the bound display text.
                    textView.setTag(extraData.getAllString("effectTime"));
                }
            }
            ((EditText) planChangePriceGytActivity.findCachedViewById(R.id.etNote)).setText(extraData.getAllString("adjustDesc"));
        }
    }
}
