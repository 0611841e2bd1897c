/*
 * Handles the reply to a logout request from SettingActivity. On success it clears the stored user
 * info, posts a TokenEventBus built with -99 on the default EventBus, and closes the activity.
 */
package app.callback;

import android.content.Context;

import com.pridevex.owner.activity.SettingActivity;
import com.pridevex.owner.common.enpty.eventbusBean.TokenEventBus;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.Constant;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The success path matches SettingLogoutCallback. Errors and failures only toast the message and do not
 * call the base handling.
 */
public class LogoutErrorCallback extends PortLoadCallback<QueryMsg<Object>> {
    public final SettingActivity activity;

    public LogoutErrorCallback(SettingActivity settingActivity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = settingActivity;
    }

    /**
     * Only the message is toasted, so the activity stays open and the stored user info is kept.
     */
    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onError(String str) {
        this.activity.showToast(str);
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onFail(int i, String str) {
        this.activity.showToast(str);
    }

    /**
     * The response body and the message are not read; only reaching success matters here.
     */
    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onSuccess(Response<QueryMsg<Object>> httpResponse, String str) {
        Constant.mPreManager.clearUserInfo();
        EventBus.getDefault().post(new TokenEventBus(-99));
        this.activity.finish();
    }
}
