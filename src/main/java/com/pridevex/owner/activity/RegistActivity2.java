/*
 * Company registration form: the user enters company, contact and login details, optionally
 * attaches a licence photo, and taps register to post them. ButterKnife binds the fields by id.
 * onViewClicked checks them and sends the request, whose result is handled by RegistCallback. The
 * photo arrives through onActivityResult, which stores its file path in the PhotoGroupView; that
 * path is sent as a parameter only when it is non-empty.
 */
package com.pridevex.owner.activity;

import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.model.HttpParams;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.callback.RegistCallback;
import app.ui.base.BaseActivity;
import app.owner.core.image.ImageSaver;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.DpUtil;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.EditTextPhone;
import com.pridevex.owner.view.PhotoGroupView;

import java.io.File;

public class RegistActivity2 extends BaseActivity {
    @BindView(R.id.et_company_name)
    public EditText etCompanyName;
    @BindView(R.id.et_company_number)
    public EditText etCompanyNumber;
    @BindView(R.id.et_login_name)
    public EditText etLoginName;
    @BindView(R.id.et_login_password)
    public EditText etLoginPassword;
    @BindView(R.id.et_login_password2)
    public EditText etLoginPassword2;
    @BindView(R.id.et_people_name)
    public EditText etPeopleName;
    @BindView(R.id.et_people_telephone)
    public EditTextPhone etPeopleTelephone;
    @BindView(R.id.pgv_group_photo)
    public PhotoGroupView pgvGroupPhoto;
    @BindView(R.id.tv_regist)
    public TextView tvRegist;

    /**
     * Opens the form with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegistActivity2.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_regist;
    }

    @Override
    public void initData() {
        this.toolbar.setTitle("企业注册");
        applyStatusBar(this.toolbar);
        this.toolbar.setBackgroundResource(R.color.white);
        // The licence photo spans the screen width minus margins, at a 4:3 ratio
        ViewGroup.LayoutParams layoutParams = this.pgvGroupPhoto.getImageView().getLayoutParams();
        // For example, a 1080px-wide screen where 30dp is 90px gives width 990 and height (990 /
        // 4) * 3 = 741, because the integer division runs before the multiply.
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dp2px(this, 30.0f);
        layoutParams.height = ((getWindow().getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dp2px(this, 30.0f)) / 4) * 3;
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @OnClick(R.id.tv_regist)
    public void onViewClicked(View view) {
        // Proceeds only when ViewUtil.isNull returns false for all seven inputs; otherwise the
        // click does nothing and shows no message.
        if (view.getId() == R.id.tv_regist && !ViewUtil.isNull(this.etCompanyName) && !ViewUtil.isNull(this.etCompanyNumber) && !ViewUtil.isNull(this.etPeopleName) && !ViewUtil.isNull(this.etPeopleTelephone) && !ViewUtil.isNull(this.etLoginName) && !ViewUtil.isNull(this.etLoginPassword) && !ViewUtil.isNull(this.etLoginPassword2)) {
            // The two passwords are compared as text; a mismatch shows a toast and stops before
            // any request is built.
            if (!ViewUtil.getViewString(this.etLoginPassword).equals(ViewUtil.getViewString(this.etLoginPassword2))) {
                showToast("密码输入不一致");
                return;
            }
            HttpParams httpParams = new HttpParams();
            httpParams.put("name", ViewUtil.getViewString(this.etCompanyName));
            httpParams.put("logisticsBisCode", ViewUtil.getViewString(this.etCompanyNumber));
            httpParams.put("logisticsConnector", ViewUtil.getViewString(this.etPeopleName));
            // The phone number comes from getPhoneText rather than the field's raw text.
            httpParams.put("logisticsConnectorTel", this.etPeopleTelephone.getPhoneText());
            httpParams.put("userName", ViewUtil.getViewString(this.etLoginName));
            httpParams.put("userPwd", ViewUtil.getViewString(this.etLoginPassword));
            // The photo is optional: with an empty local path, the request is sent without
            // logisticsBisPath.
            if (!this.pgvGroupPhoto.getLocalPath().isEmpty()) {
                httpParams.put("logisticsBisPath", this.pgvGroupPhoto.getLocalPath());
            }
            // RegistCallback handles the outcome; this method does nothing further after posting.
            new PostRequest<QueryMsg<Object>>("https://api.freight.example/app/v1/logistics/register").params(httpParams).execute(new RegistCallback(this, this, true));
        }
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For a gallery pick the path is resolved from the returned Uri; for a camera shot it is
        // read from ImageSaver.cameraPath and the intent data is not used. Other request codes
        // are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode != ImageSaver.REQUEST_GALLERY) {
                if (requestCode == ImageSaver.REQUEST_CAMERA) {
                    String path = Uri.fromFile(new File(ImageSaver.cameraPath)).getPath();
                    this.pgvGroupPhoto.setPhotoPath(path);
                }
            } else {
                String path = ImageSaver.resolvePath(this, intent.getData());
                this.pgvGroupPhoto.setPhotoPath(path);
            }
        }
    }
}
