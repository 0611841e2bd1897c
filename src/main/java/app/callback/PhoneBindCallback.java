/*
 * Handles the reply to a phone-binding request from SettingPhoneActivity. Errors and failures are
 * left to the base callback. A success opens SettingPhoneActivity again through launch with the
 * argument 1, then finishes the current instance so it leaves the back stack.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.SettingPhoneActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

public class PhoneBindCallback extends PortLoadCallback<QueryMsg<String>> {
    public final SettingPhoneActivity activity;

    public PhoneBindCallback(SettingPhoneActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        super.onFail(errorCode, errorMsg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<String>> model, String resultMsg) {
        SettingPhoneActivity.launch(this.activity, 1);
        this.activity.finish();
    }
}
