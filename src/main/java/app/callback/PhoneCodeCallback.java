/*
 * Handles the reply to a verification-code request from SettingPhoneActivity. A success shows a
 * fixed toast and starts the activity's countDownTimer. Errors and failures only defer to the base
 * callback and leave the timer as it is.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.SettingPhoneActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

/**
 * 发送验证码
 */
public class PhoneCodeCallback extends PortLoadCallback<QueryMsg<String>> {
    public final SettingPhoneActivity activity;

    public PhoneCodeCallback(SettingPhoneActivity activity, Context context, boolean showLoading) {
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
        this.activity.showToast("验证码发送成功");
        // The countdown begins only once the server has confirmed that the code was sent.
        this.activity.countDownTimer.start();
    }
}
