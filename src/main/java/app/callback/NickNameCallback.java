/*
 * Handles the reply to a nickname update from SettingNickNameActivity. Errors and failures pass to
 * the base callback unchanged. On success the new name is stored through Constant.mPreManager, the
 * server's message is shown as a toast, and the screen closes.
 */
package app.callback;

import com.lzy.okgo.model.Response;

import android.content.Context;

import com.pridevex.owner.activity.SettingNickNameActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.Constant;

public class NickNameCallback extends PortLoadCallback<QueryMsg<Object>> {
    public final SettingNickNameActivity activity;

    public NickNameCallback(SettingNickNameActivity activity, Context context, boolean showLoading) {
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
        // The stored name is read from etNickName when the reply arrives, not from the response,
        // so the field must still hold the submitted text.
        Constant.mPreManager.setAliasName(this.activity.etNickName.getText().toString());
        this.activity.showToast(resultMsg);
        this.activity.finish();
    }
}
