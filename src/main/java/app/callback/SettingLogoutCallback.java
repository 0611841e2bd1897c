/*
 * Handles the logout reply for SettingActivity. On success it clears the stored user info, posts a
 * TokenEventBus built with -99 on the default EventBus, and closes the activity. Errors and
 * failures go to the base handling.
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

import java.util.HashMap;

public class SettingLogoutCallback extends PortLoadCallback<QueryMsg<HashMap<String, Object>>> {
    public final SettingActivity activity;

    public SettingLogoutCallback(SettingActivity settingActivity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = settingActivity;
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onError(String str) {
        super.onError(str);
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    /**
     * The reply is typed as a map, but its body is never read; only reaching success matters.
     */
    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> httpResponse, String str) {
        // Clearing comes first, so the stored login is already gone when the event is posted and
        // the activity finishes.
        Constant.mPreManager.clearUserInfo();
        EventBus.getDefault().post(new TokenEventBus(-99));
        this.activity.finish();
    }
}
