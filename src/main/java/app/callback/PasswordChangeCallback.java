/*
 * Handles the reply to a password change from SettingLoginPassWordActivity, which serves both
 * login and payment passwords. On success it fills in and shows the activity's confirmDialog, with
 * the server message as the title. Errors and failures go to the base callback.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.SettingLoginPassWordActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.Constant;

/**
 * 修改密码
 */
public class PasswordChangeCallback extends PortLoadCallback<QueryMsg<Object>> {
    public final SettingLoginPassWordActivity activity;

    public PasswordChangeCallback(SettingLoginPassWordActivity activity, Context context, boolean showLoading) {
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
    public void onSuccess(Response<QueryMsg<Object>> model, String resultMsg) {
        this.activity.confirmDialog.titleText = resultMsg;
        // The intent extra isLoginPassword picks the message. When the extra is absent it defaults
        // to false, so the payment-password text is shown.
        this.activity.confirmDialog.messageText =
                this.activity.getIntent().getBooleanExtra("isLoginPassword", false) ? "登录密码修改成功！" : "支付密码修改成功！";
        this.activity.confirmDialog.show();
        // Only a login-password change clears the first-login flag; a payment-password change
        // leaves it as it was.
        if (this.activity.getIntent().getBooleanExtra("isLoginPassword", false)) {
            Constant.mPreManager.setLoginFirst(false);
        }
    }
}
