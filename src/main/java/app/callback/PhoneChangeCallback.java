/*
 * After the server accepts a new phone number on SettingPhoneActivity, shows a one-button
 * LogoutDialog saying the change succeeded. Confirming saves the number from the phone input to
 * the stored preferences. It then sends a logout GET whose result LogoutCallback handles: it
 * clears user info and closes the screen. Errors and failures get only the base handling.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.app.Dialog;
import android.content.Context;

import com.pridevex.owner.activity.SettingPhoneActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

import java.util.HashMap;
import com.pridevex.owner.common.util.Constant;

import app.dialog.comment.LogoutDialog;
import com.lzy.okgo.request.GetRequest;

/**
 * 更换手机号回调
 */
public class PhoneChangeCallback extends PortLoadCallback<QueryMsg<Object>> {

    public final SettingPhoneActivity activity;
    public PhoneChangeCallback(SettingPhoneActivity context, Context ctx, boolean isShowDialog) {
        super(ctx, isShowDialog);
        this.activity = context;
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String desc) {
        LogoutDialog dialog = new LogoutDialog(activity);
        dialog.confirmText = "确定";
        dialog.titleText = "提示";
        dialog.messageText = "手机号更换成功";
        dialog.callback = new LogoutDialog.LogoutCallback() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // Only a confirm result updates the stored number and logs out. Otherwise both
                // steps are skipped, and the number is read from the input at confirm time.
                if (confirm) {
                    Constant.mPreManager.setUserTel(activity.etSettingPhone.getPhoneText());
                    // 更换成功后退出登录
                    new GetRequest<QueryMsg<HashMap<String, Object>>>("https://api.example/login/loginOut").execute(new LogoutCallback(activity, activity, false));
                }
            }
        };
        dialog.show();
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
