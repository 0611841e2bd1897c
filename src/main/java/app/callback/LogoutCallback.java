/*
 * Completes a logout started from SettingPhoneActivity. On success it clears the stored user info,
 * posts a TokenEventBus with -99 on the default EventBus, and closes the screen. Errors and
 * failures get only the base handling. PhoneChangeCallback sends this request after a phone number
 * change.
 */
package app.callback;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.SettingPhoneActivity;
import com.pridevex.owner.common.enpty.eventbusBean.TokenEventBus;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.Constant;

import java.util.HashMap;

/**
 * 退出登录
 */
public class LogoutCallback extends PortLoadCallback<QueryMsg<HashMap<String, Object>>> {


    public final SettingPhoneActivity activity;
    public LogoutCallback(SettingPhoneActivity context, Context ctx, boolean show) {
        super(ctx, show);
        this.activity = context;
    }
    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String desc) {
        // The user info is cleared before the event is posted, so subscribers run after the stored
        // data is gone.
        Constant.mPreManager.clearUserInfo();
        EventBus.getDefault().post(new TokenEventBus(-99));
        activity.finish();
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
