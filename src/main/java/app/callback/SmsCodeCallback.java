/*
 * Handles the SMS code request on LoginActivity. On success it shows a toast and starts the
 * activity's countdown timer. On failure, after the base handling, it refreshes the verify view
 * that matches the login mode.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.LoginActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

/**
 * 获取短信回调
 */
public class SmsCodeCallback extends PortLoadCallback<QueryMsg<String>> {

    public final LoginActivity activity;
    public SmsCodeCallback(LoginActivity context, Context ctx, boolean show) {
        super(ctx, show);
        this.activity = context;
    }

    /**
     * 接口成功
     */
    @Override
    public void onSuccess(Response<QueryMsg<String>> response, String desc) {
        activity.showToast("验证码发送成功");
        activity.countDownTimer.start();
    }

    /**
     * 接口错误
     */
    @Override
    public void onError(String desc) {
        super.onError(desc);
    }

    /**
     * 接口失败
     */
    @Override
    public void onFail(int status, String desc) {
        super.onFail(status, desc);
        // When loginType is false, verifyViewPwd is refreshed; when it is true, verifyViewSms is.
        // onError does no refresh.
        if (!activity.loginType) activity.verifyViewPwd.refresh();
        else activity.verifyViewSms.refresh();
    }
}
