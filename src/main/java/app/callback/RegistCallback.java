/*
 * Handles the reply to a registration from RegistActivity2. On success it shows the message passed
 * with the reply and closes the activity.
 */
package app.callback;

import android.content.Context;

import com.pridevex.owner.activity.RegistActivity2;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

import com.lzy.okgo.model.Response;

public class RegistCallback extends PortLoadCallback<QueryMsg<Object>> {
    public final RegistActivity2 activity;

    public RegistCallback(RegistActivity2 registActivity2, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = registActivity2;
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onError(String str) {
        // Errors and failures use the base handling and leave the activity open.
        super.onError(str);
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onSuccess(Response<QueryMsg<Object>> httpResponse, String str) {
        // The message is shown through the activity's own showToast before finish() is called.
        this.activity.showToast(str);
        this.activity.finish();
    }
}
