/*
 * Fills PlanChangePriceActivity's price form from a load reply. The reply data holds two maps:
 * "bean" is stored as the activity's formData and "data" as its draftData, and both fields are
 * replaced on every success. The draft values are written into the freight, loss and overflow
 * inputs only when both maps are present. A timed effect is also restored into the clock checkbox
 * and the time view.
 */
package app.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pridevex.owner.R;
import com.pridevex.owner.activity.PlanChangePriceActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

import com.lzy.okgo.model.Response;
import app.support.text.util.TextUtils2;

public final class PlanChangePriceCallback extends PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final PlanChangePriceActivity activity;

    @Override
    public void onError(String str) {
        super.onError(str);
    }

    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    public PlanChangePriceCallback(PlanChangePriceActivity planChangePriceActivity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = planChangePriceActivity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> httpResponse, String str) {
        // Both fields are assigned before the null check, so a reply missing a map leaves the
        // activity holding null rather than its previous value.
        this.activity.formData = httpResponse.body().getData().getMap("bean");
        this.activity.draftData = httpResponse.body().getData().getMap("data");
        if (this.activity.formData != null) {
            PlanChangePriceActivity planChangePriceActivity = this.activity;
            SelfHashMap<String, Object> draftData = planChangePriceActivity.draftData;
            if (draftData != null) {
                ((EditText) planChangePriceActivity.getCachedView(R.id.etFreight)).setText(draftData.getAllString("goodsUnitPrice"));
                ((EditText) planChangePriceActivity.getCachedView(R.id.etLoss)).setText(draftData.getAllString("lossPrice"));
                ((EditText) planChangePriceActivity.getCachedView(R.id.etOver)).setText(draftData.getAllString("overflowPrice"));
                Integer num = draftData.getInteger("effectWay");
                // Only effectWay 1 checks the box. Null or any other value leaves the checkbox and
                // the time view as they were, because nothing here ever unchecks it.
                if (num != null && num.intValue() == 1) {
                    CheckBox checkBox = (CheckBox) planChangePriceActivity.getCachedView(R.id.tvClock);
                    checkBox.setChecked(true);
                    if (!TextUtils.isEmpty(draftData.getAllString("effectTime"))) {
                        TextUtils2.bindValue((TextView) planChangePriceActivity.getCachedView(R.id.tvTime), "tvTime", draftData, "effectTime");
                        TextView textView2 = (TextView) planChangePriceActivity.getCachedView(R.id.tvTime);
                        // The raw effectTime string is also kept as the view's tag, apart from the
                        // text bound on the line above.
                        textView2.setTag(draftData.getAllString("effectTime"));
                    }
                }
            }
        }
    }
}
