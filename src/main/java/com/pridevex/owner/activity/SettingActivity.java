/*
 * Settings screen for the signed-in owner. initView and onResume fill the rows from values in
 * Constant.mPreManager, and onViewClicked, reached through the bound click listeners, sends each
 * tapped row to another screen, a confirmation dialog, a cache clear, an update check or the phone
 * dialer. Changing the avatar is a chain of calls: the head image tap opens an ImageSaver picker,
 * onActivityResult turns the picked or captured image into a file path, uploadHeadImage posts the
 * compressed file, and on a good reply updateHeadImage sends the returned url as the new
 * userImage. Logout and account closing are single requests whose outcome is left to their
 * callback classes.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;

import java.util.HashMap;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.DataCleanManager;
import com.pridevex.owner.common.util.ImageGlideUtil;
import com.pridevex.owner.common.util.PickImage;
import com.pridevex.owner.common.util.ToastUtils;
import com.pridevex.owner.common.view.AlignedTextView;
import com.pridevex.owner.common.view.CircleImage;
import com.pridevex.owner.common.view.SettingRowView;

import app.callback.AvatarUploadCallback;
import app.callback.SettingLogoutCallback;
import app.callback.LogoutErrorCallback;
import app.ui.base.BaseActivity;
import app.owner.core.common.update.UpdateState;
import app.dialog.comment.LogoutDialog;
import app.owner.core.image.ImageSaver;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * 描述：设置页
 */

public class SettingActivity extends BaseActivity {
    @BindView(R.id.ivHead)
    public CircleImage ivHead;
    @BindView(R.id.nickname_setting)
    public SettingRowView nicknameSetting;
    @BindView(R.id.setting_phone)
    public SettingRowView settingPhone;
    @BindView(R.id.tv_message_row)
    public AlignedTextView tvMessageRow;
    @BindView(R.id.tv_clear_cache)
    public SettingRowView tvClearCache;
    @BindView(R.id.tv_row_row)
    public TextView tvRowRow;
    @BindView(R.id.tv_version_code)
    public SettingRowView tvVersionCode;
    @BindView(R.id.tv_cus_tel)
    public TextView tvCusTel;
    @BindView(R.id.setting_pay_word)
    public SettingRowView settingPayWord;
    @BindView(R.id.setting_login)
    public SettingRowView settingLogin;
    @BindView(R.id.setting_address)
    public SettingRowView setting_address;
    @BindView(R.id.tv_logout)
    public SettingRowView tvLogout;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_exit)
    public TextView tvExit;
    /**
     * Replaced on every avatar tap; the picked image comes back through onActivityResult rather
     * than through this object.
     */
    public ImageSaver photoPicker;


    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");

        // The label is rewritten only when a service number is stored; otherwise the layout's own
        // text stays.
        if (!Constant.mPreManager.getServiceTel().isEmpty()) {
            //客服电话
            tvCusTel.setText("客服电话 | " + Constant.mPreManager.getServiceTel());
        }

        // 没有设置昵称时显示暂无昵称,否则显示昵称

        if (TextUtils.isEmpty(Constant.mPreManager.getAliasName())) {
            nicknameSetting.setValue("暂无昵称");
        } else {
            nicknameSetting.setValue(Constant.mPreManager.getAliasName());
        }

        // With no stored avatar url nothing is loaded, so ivHead keeps what the layout shows;
        // otherwise the mipmap is passed as the fallback image.
        if (!TextUtils.isEmpty(Constant.mPreManager.getUserImage())) {
            ImageGlideUtil.instance(this).loadHeader(Constant.mPreManager.getUserImage(),ivHead,R.mipmap.f_head2_icon);
        }



        settingPhone.setValue(Constant.mPreManager.getUserTel());
        tvVersionCode.setValue("v:1.0.4");

        // The label falls back to empty if measuring the cache throws, so a failing size lookup
        // does not stop the screen from opening.
        String totalCacheSize = "";
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvClearCache.setValue(totalCacheSize);
        tvVersionCode.setValue("V:1.0.4");
    }

    @Override
    public void initData() {
        setupTitleBar();
        toolbar.setTitle("设置");

    }

    /**
     * Entry point for other screens; the "type" extra set here is the one initView reads back.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results upload. A gallery pick's content Uri is resolved to a path; a
        // camera shot is read from ImageSaver.cameraPath.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageSaver.REQUEST_GALLERY:
                    uploadHeadImage(ImageSaver.resolvePath(SettingActivity.this, data.getData()));
                    break;
                case ImageSaver.REQUEST_CAMERA:
                    // cameraPath is static on ImageSaver, so it must still hold the file the
                    // camera wrote when this result arrives.
                    uploadHeadImage(Uri.fromFile(new File(ImageSaver.cameraPath)).getPath());
                    break;
            }
        }
    }

    /**
     * Runs each time the screen returns to the foreground. A nickname or avatar changed on another
     * screen, such as SettingNickNameActivity, therefore shows here without restarting this
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(Constant.mPreManager.getAliasName())) {
            nicknameSetting.setValue("暂无昵称");
        } else {
            nicknameSetting.setValue(Constant.mPreManager.getAliasName());
        }
        if (!TextUtils.isEmpty(Constant.mPreManager.getUserImage())) {
            ImageGlideUtil.instance(this).loadUrlImage(Constant.mPreManager.getUserImage(),ivHead,R.mipmap.f_head2_icon);
        }
    }

    @OnClick({R.id.tv_logout, R.id.tv_exit, R.id.tv_clear_cache, R.id.tv_version_code, R.id.setting_phone, R.id.tv_cus_tel,
            R.id.setting_pay_word, R.id.setting_login, R.id.setting_address,R.id.nickname_setting,R.id.ivHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A fresh picker is built for each tap and shown with a null argument. Its
            // REQUEST_GALLERY and REQUEST_CAMERA results are the codes onActivityResult handles.
            case R.id.ivHead:
                photoPicker = new ImageSaver(this);
                photoPicker.showPicker(null);
                break;
            case R.id.nickname_setting:
                SettingNickNameActivity.start(this);
                break;
            // The login and payment password rows open the same activity and differ only in the
            // two arguments passed.
            case R.id.setting_login:
                SettingLoginPassWordActivity.start(this,1,true);
                break;
            case R.id.setting_pay_word:
                SettingLoginPassWordActivity.start(this,2,false);
                break;
            case R.id.setting_phone:
                SettingPhoneActivity.launch(this,0);
                break;
            case R.id.setting_address:
                NewAddressListActivity.start(this);
                break;
            case R.id.tv_logout:
                // 注销

                LogoutDialog dialog = new LogoutDialog(this);
                dialog.confirmText = "注销";
                dialog.titleText = "账号注销";
                dialog.messageText = "注销后不可恢复，确定要注销账号吗？";
                dialog.callback = new LogoutDialog.LogoutCallback() {
                    @Override
                    public void onResult(Dialog delta, boolean confirm) {
                        if(confirm){
                            closeAccount(SettingActivity.this);
                        }
                    }
                };
                dialog.show();
                break;
            case R.id.tv_exit:

                // 退出
                LogoutDialog dialog1 = new LogoutDialog(this);
                dialog1.confirmText = "确定";
                dialog1.titleText = "退出登录";
                dialog1.messageText = "确定要退出登录吗？";
                dialog1.callback = new LogoutDialog.LogoutCallback() {
                    @Override
                    public void onResult(Dialog delta, boolean confirm) {
                        if(confirm){
                            logout(SettingActivity.this);
                        }
                    }
                };
                dialog1.show();
                break;
            case R.id.tv_clear_cache:
                // 清除缓存
                DataCleanManager.clearAllCache(this);

                String totalCacheSize = "";
                try {
                    totalCacheSize = DataCleanManager.getTotalCacheSize(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvClearCache.setValue(totalCacheSize);
                break;
            case R.id.tv_version_code:

                // Tapping the version row starts an update check through UpdateState, passing
                // true.
                UpdateState.with(this).checkUpdate(true);

                break;
            case R.id.tv_cus_tel:

                // 客服电话
                if (!TextUtils.isEmpty(Constant.mPreManager.getServiceTel())) {
                    // ACTION_DIAL only opens the dialer with the number filled in and leaves
                    // placing the call to the user, so no call permission is needed. An empty or
                    // null number skips this step.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    String data = "tel:" + Constant.mPreManager.getServiceTel();
                    intent.setData(Uri.parse(data));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 退出登录
     * @param activity
     */
    public static void logout(SettingActivity activity){
        // A plain GET with no parameters. SettingLogoutCallback handles the reply.
        String url = "https://app.example/login/loginOut";

        GetRequest<QueryMsg<HashMap<String, Object>>> request = new GetRequest<>(url);
        request.execute(new SettingLogoutCallback(activity,activity,false));
    }

    /**
     * 注销账号
     * @param activity
     */
    public static void closeAccount(SettingActivity activity){
        // The POST carries an empty parameter set. LogoutErrorCallback receives the activity in
        // both of its first two places and handles the reply.
        String url = "https://app.example/login/closeUserAccount";
        HttpParams params = new HttpParams();

        PostRequest<QueryMsg<Object>> request = new PostRequest<QueryMsg<Object>>(url).params(params);
        request.execute(new LogoutErrorCallback(activity,activity,true));
    }

    /**
     * 更新头像
     * @param activity
     * @param imageUrl 图片地址
     */
    public static void updateHeadImage(SettingActivity activity,String imageUrl){
        // An empty or null url returns without any request. AvatarUploadCallback is also given the
        // url, so it holds the new address when the reply comes back.
        if (!TextUtils.isEmpty(imageUrl)){
            String url = "https://app.example/login/updateHzNameOrHeadImage";
            PostRequest<QueryMsg<Object>> request = new PostRequest<QueryMsg<Object>>(url).params("userImage", imageUrl);
            request.execute(new AvatarUploadCallback(activity,activity,false,imageUrl));
        }
    }

    /**
     * 上传头像图片
     *
     * @param headpath
     */
    public void uploadHeadImage(String headpath) {
        String url = "https://app.example/v1/file/upload";

        HttpParams params = new HttpParams();
        // The file is compressed from its path before upload, with 200 passed to
        // PickImage.compressImage, and "type" is sent as 100 alongside it.
        params.put("file", PickImage.compressImage(headpath, 200));
        params.put("type", 100);

        PostRequest<QueryMsg<SelfHashMap<String, Object>>> request =
                new PostRequest<QueryMsg<SelfHashMap<String, Object>>>(url).params(params);
        // The PortLoadCallback is built with this activity and true; onFail and onError add
        // nothing to its default handling.
        request.execute(new PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>>(this, true) {
            @Override
            public void onFail(int errorType, String message) {
                super.onFail(errorType,message);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String message) {
                SelfHashMap<String,Object> item = response.body().getData();
                // A reply counts as an upload only when its data map is present and its code is 1.
                // Its "url" entry is then saved as the avatar through updateHeadImage, and any
                // other reply just shows a retry toast. Example: code 1 with a data map containing
                // "url" triggers the second request, while code 0 or a null data map shows the
                // toast.
                if(item!=null && response.body().getCode()==1){
                    updateHeadImage(SettingActivity.this,item.getAllString("url"));
                }else{
                    ToastUtils.showToast(SettingActivity.this,"图片上传失败，请重试");
                }
            }
        });
    }
}
