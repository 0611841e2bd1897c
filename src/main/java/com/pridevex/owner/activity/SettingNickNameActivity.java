/*
 * Shows a nickname editor prefilled from the stored alias name. The next button posts the entered
 * text as nickName, and a NickNameCallback handles the reply.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.util.ViewUtil;

import app.callback.NickNameCallback;
import app.ui.base.BaseActivity;

import com.lzy.okgo.request.PostRequest;

public class SettingNickNameActivity extends BaseActivity {


    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.etNickName)
    public EditText etNickName;

    /**
     * Starts the screen with no extras; the initial text comes only from Constant.mPreManager.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, SettingNickNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_nick_name;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        applyStatusBar(toolbar);
        toolbar.setTitle("修改昵称");
        toolbar.setBackgroundResource(R.color.white);
        // A null or empty stored alias leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(Constant.mPreManager.getAliasName())) {
            etNickName.setText(Constant.mPreManager.getAliasName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Both empty checks must pass before the request is sent. The text is then posted
                // as typed, without trimming, unlike the trimmed values on the password screen.
                if (TextUtil.isEtNull(etNickName)) {
                    return;
                }
                if (ViewUtil.isNull(etNickName)) {
                    return;
                }
                PostRequest r = new PostRequest<>("https://app-server.example/login/updateHzNameOrHeadImage");
                r.params("nickName", etNickName.getText().toString());
                // The false flag differs from the password screen's callbacks, which pass true.
                r.execute(new NickNameCallback(SettingNickNameActivity.this, this, false));
                break;
        }
    }


}
