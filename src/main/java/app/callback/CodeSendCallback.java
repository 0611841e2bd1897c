/*
 * Handles the reply to a verification-code request made from SettingLoginPassWordActivity, and
 * drives that screen's countdown. A success shows a fixed toast and starts countdownTimer. A
 * network error cancels the timer. A server-side failure also refreshes verifyView before
 * cancelling it.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.SettingLoginPassWordActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

public class CodeSendCallback extends PortLoadCallback<QueryMsg<String>> {
    public final SettingLoginPassWordActivity activity;

    public CodeSendCallback(SettingLoginPassWordActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        this.activity.countdownTimer.cancel();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        super.onFail(errorCode, errorMsg);
        this.activity.verifyView.refresh();
        this.activity.countdownTimer.cancel();
    }

    @Override
    public void onSuccess(Response<QueryMsg<String>> model, String resultMsg) {
        this.activity.showToast("验证码发送成功");
        // The countdown starts only here, after the server confirms the send; both error paths
        // cancel it instead.
        this.activity.countdownTimer.start();
    }
}
