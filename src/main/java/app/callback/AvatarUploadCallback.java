/*
 * Handles the reply to an avatar change made from SettingActivity. The new image URL is given at
 * construction. Only after the server reports success is that URL saved in the user preferences
 * and loaded into the activity's head image view. Errors and failures go to the base callback
 * handling unchanged.
 */
package app.callback;

import android.content.Context;

import com.pridevex.owner.R;
import com.pridevex.owner.activity.SettingActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.ImageGlideUtil;

import com.lzy.okgo.model.Response;

public class AvatarUploadCallback extends PortLoadCallback<QueryMsg<Object>> {
    public final SettingActivity activity;
    /**
     * URL of the uploaded image, kept so the success handler can save and show it without reading
     * the response body.
     */
    public final String imageUrl;

    public AvatarUploadCallback(SettingActivity settingActivity, Context context, boolean showDialog, String imageUrl) {
        super(context, showDialog);
        this.activity = settingActivity;
        this.imageUrl = imageUrl;
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onError(String str) {
        super.onError(str);
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onFail(int i, String str) {
        super.onFail(i, str);
    }

    @Override // com.pridevex.owner.common.https.Callback.PortLoadCallback
    public void onSuccess(Response<QueryMsg<Object>> httpResponse, String str) {
        Constant.mPreManager.setUserImage(this.imageUrl);
        ImageGlideUtil.instance(this.activity).loadUrlImage(this.imageUrl, this.activity.ivHead, R.mipmap.f_head2_icon);
        this.activity.showToast("更换头像成功");
    }
}
