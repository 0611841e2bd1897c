/*
 * Drives one screen that either changes or resets the login password or the pay password, as
 * chosen by the settingType and isLoginPassword extras that start puts into the intent. initData
 * reads both extras to show the old-password row (type 1) or the phone and SMS-code block (type
 * 2), hides the password rows of the other kind and sets the title. initListener adds live rule
 * icons, but only to the login password fields. onViewClicked handles three buttons:
 * forget-password relaunches the screen in type 2, send-code requests an SMS code unless
 * codeSending is set, and confirm checks the visible rows and then posts to one of four endpoints.
 * The countdown timer owns codeSending and the send-code label, and onDestroy stops it.
 */
package com.pridevex.owner.activity;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.eventbusBean.TokenEventBus;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.PatternUtil;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.EditTextPhone;
import com.pridevex.owner.view.VerifyView;

import app.callback.CodeSendCallback;
import app.callback.PasswordChangeCallback;
import app.dialog.comment.CommentDialog;
import app.ui.base.BaseActivity;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * @描述: 设置登录 支付密码
 */
public class SettingLoginPassWordActivity extends BaseActivity {

    @BindView(R.id.et_oldpass_verify)
    public EditText etOldPassword;
    @BindView(R.id.tv_forget_password)
    public TextView etForgetPassword;
    @BindView(R.id.rl_old_layout)
    public RelativeLayout mRlOldLayout;
    @BindView(R.id.et_resetting_phone)
    public EditTextPhone etResettingPhone;
    @BindView(R.id.et_resetting_verify)
    public EditText etResettingVerify;
    @BindView(R.id.tv_resetting_phone_verify)
    public TextView tvResettingPhoneVerify;
    @BindView(R.id.ll_resetting)
    public LinearLayout llResetting;
    @BindView(R.id.et_login_pwd)
    public EditText etLoginPwd;
    @BindView(R.id.rl_password_layout1)
    public RelativeLayout rlPasswordLayout1;
    @BindView(R.id.et_pay_pwd)
    public EditText etPayPwd;
    @BindView(R.id.rl_password_layout2)
    public RelativeLayout rlPasswordLayout2;
    @BindView(R.id.et_login_pwd_ag)
    public EditText etLoginPwdAg;
    @BindView(R.id.rl_password_layout3)
    public RelativeLayout rlPasswordLayout3;
    @BindView(R.id.et_pay_pwd_ag)
    public EditText etPayPwdAg;
    @BindView(R.id.rl_password_layout4)
    public RelativeLayout rlPasswordLayout4;
    @BindView(R.id.btn_sure)
    public Button btnSure;
    @BindView(R.id.ver_view)
    public VerifyView verifyView;

    /**
     * settingType 1 shows the old-password row with a change title, and 2 shows the phone and
     * SMS-code block with a reset title. isLogin picks the login password over the pay password.
     * Only settingType is copied into a field; isLoginPassword is read again from the intent each
     * time it is needed.
     */
    public static void start(Activity context, int settingType, boolean isLogin) {
        Intent intent = new Intent(context, SettingLoginPassWordActivity.class);
        intent.putExtra("settingType", settingType);
        intent.putExtra("isLoginPassword", isLogin);
        context.startActivity(intent);
    }


    /**
     * Copied from the intent in initData and set to 1 when the extra is absent. onViewClicked
     * branches on it both for the checks and for the request endpoint and parameters.
     */
    public int settingType;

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
        return R.layout.activity_setting_loginpassword;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        applyStatusBar(toolbar);
        toolbar.setBackgroundResource(R.color.white);
        settingType = getIntent().getIntExtra("settingType", 1);
        // Login-password mode hides pay rows 2 and 4 so only login rows 1 and 3 remain, and the
        // else branch mirrors this for pay mode. The confirm handler tests these visibilities, so
        // they decide which fields get checked.
        if (getIntent().getBooleanExtra("isLoginPassword", false)) {
            if (settingType == 1) {
                llResetting.setVisibility(View.GONE);
                mRlOldLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("修改登录密码");
            } else if (settingType == 2) {
                llResetting.setVisibility(View.VISIBLE);
                mRlOldLayout.setVisibility(View.GONE);
                toolbar.setTitle("重置登录密码");
            }
            rlPasswordLayout2.setVisibility(View.GONE);
            rlPasswordLayout4.setVisibility(View.GONE);
        } else {
            if (settingType == 1) {
                llResetting.setVisibility(View.GONE);
                mRlOldLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("修改支付密码");
            } else if (settingType == 2) {
                llResetting.setVisibility(View.VISIBLE);
                mRlOldLayout.setVisibility(View.GONE);
                toolbar.setTitle("重置支付密码");
            }
            rlPasswordLayout1.setVisibility(View.GONE);
            rlPasswordLayout3.setVisibility(View.GONE);
        }
        // Prefills the reset phone with the stored number. When a number exists and the stored
        // user id is positive, the field is made non-focusable, so it can't be edited.
        etResettingPhone.setText(Constant.mPreManager.getUserTel());
        if (!Constant.mPreManager.getUserTel().isEmpty() && Constant.mPreManager.getUserId() > 0) {
            etResettingPhone.setFocusable(false);
            etResettingPhone.setFocusableInTouchMode(false);
        }
        // The callback ignores the confirm flag, so either dialog button closes the screen. In
        // login-password mode it first posts a TokenEventBus built with -999 to the default
        // EventBus.
        confirmDialog = new CommentDialog(this);
        confirmDialog.confirmText = "确定";
        confirmDialog.callback = new CommentDialog.CommentCallback() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (getIntent().getBooleanExtra("isLoginPassword", false)) {
                    EventBus.getDefault().post(new TokenEventBus(-999));
                    SettingLoginPassWordActivity.this.finish();
                } else {
                    SettingLoginPassWordActivity.this.finish();
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the send-code label after the activity is
        // destroyed. Clearing codeSending covers a count that was still running.
        countdownTimer.cancel();
        codeSending = false;
    }

    @Override
    public void initListener() {
        // Watchers are added only in login-password mode, so the pay fields get no live feedback.
        // After every edit, each watcher re-checks the whole text with PatternUtil.isPassWordRule
        // and swaps the right-hand drawable between the correct and close icons.
        if (getIntent().getBooleanExtra("isLoginPassword", false)) {
            etLoginPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (PatternUtil.isPassWordRule(editable.toString())) {
                        etLoginPwd.setCompoundDrawables(null, null, ViewUtil.getDrawble(SettingLoginPassWordActivity.this, R.mipmap.w_correct_icon), null);
                    } else {
                        etLoginPwd.setCompoundDrawables(null, null, ViewUtil.getDrawble(SettingLoginPassWordActivity.this, R.mipmap.w_close_icon), null);
                    }
                }
            });
            etLoginPwdAg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (PatternUtil.isPassWordRule(editable.toString())) {
                        etLoginPwdAg.setCompoundDrawables(null, null, ViewUtil.getDrawble(SettingLoginPassWordActivity.this, R.mipmap.w_correct_icon), null);
                    } else {
                        etLoginPwdAg.setCompoundDrawables(null, null, ViewUtil.getDrawble(SettingLoginPassWordActivity.this, R.mipmap.w_close_icon), null);
                    }
                }
            });

        }
    }

    @OnClick({R.id.tv_forget_password, R.id.tv_resetting_phone_verify, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                // Relaunches this activity as type 2 (reset by SMS code) for the same password
                // kind, then finishes this instance so back navigation does not return to the
                // change form.
                start(this, 2, getIntent().getBooleanExtra("isLoginPassword", false));
                finish();
                break;
            case R.id.tv_resetting_phone_verify:
                // codeSending turns true on the countdown's first tick and false at its end, so
                // taps during the 60-second window only show the already-sent toast.
                if (codeSending) {
                    showToast("验证码已发送");
                    return;
                }
                if (TextUtil.isEtNull(etResettingPhone)) {
                    return;
                }
                String strPhone = etResettingPhone.getPhoneText();
                // verifyView must supply both a key and a code. If either is empty the click
                // returns without a request and without a toast from this method.
                if (verifyView.getVerifyKey().isEmpty()) {
                    return;
                }
                if (verifyView.getVerifyCode().isEmpty()) {
                    return;
                }
                // The query carries the trimmed phone, a fixed sendCode value of 5 and the
                // verifyView key and code pair. CodeSendCallback receives this activity in both of
                // its first two arguments.
                HttpParams params = new HttpParams();
                params.put("tel", strPhone.trim());
                params.put("sendCode", 5);
                params.put("verifyKey", verifyView.getVerifyKey());
                params.put("verifyCode", verifyView.getVerifyCode());
                GetRequest request = new GetRequest<>("https://app-server.example/login/sendGeneralSmsCode");
                request.params(params);
                request.execute(new CodeSendCallback(SettingLoginPassWordActivity.this, this, true));
                break;
            case R.id.btn_sure:
                // The checks run in a fixed order, and each failure returns before any request:
                // the old password for type 1, then the phone and SMS code for type 2, then the
                // login rows if visible, then the pay rows if visible.
                if (settingType == 1 && TextUtil.isEtNull(etOldPassword)) {
                    return;
                }
                if (settingType == 2) {
                    if (TextUtil.isEtNull(etResettingPhone)) {
                        return;
                    }
                    if (TextUtil.isEtNull(etResettingVerify)) {
                        return;
                    }
                }
                // Visibility set in initData decides which password rows are checked. For example,
                // settingType 2 with isLoginPassword false hides rows 1 and 3, so only the phone,
                // the SMS code and the two pay fields are checked before the pay reset is posted.
                if (rlPasswordLayout1.getVisibility() == View.VISIBLE) {
                    if (TextUtil.isEtNull(etLoginPwd)) {
                        return;
                    }
                    if (TextUtil.isEtNull(etLoginPwdAg)) {
                        return;
                    }
                    // isStrEq is passed the mismatch message, and a true result aborts the submit.
                    // The two entries are trimmed before they are compared.
                    if (TextUtil.isStrEq(etLoginPwd.getText().toString().trim(),
                            etLoginPwdAg.getText().toString().trim(), "两次输入密码不匹配")) {
                        return;
                    }
                    //验证登录密码规则
                    if (!PatternUtil.isPassWordRule(ViewUtil.getViewString(etLoginPwd))) {
                        // Only the login password must pass this rule (8-20 characters, per the
                        // toast) and the three-in-a-row check. A pay password passes with any
                        // non-empty value that matches its confirmation.
                        showToast("密码应由大小写字母加数字及特殊字符组成，长度为8-20位");
                        return;
                    }
                    if (PatternUtil.isPassWordThreeSame(ViewUtil.getViewString(etLoginPwd))) {
                        showToast("密码不允许三个连续或者相同字符");
                        return;
                    }
                }

                if (rlPasswordLayout2.getVisibility() == View.VISIBLE) {
                    if (TextUtil.isEtNull(etPayPwd)) {
                        return;
                    }
                    if (TextUtil.isEtNull(etPayPwdAg)) {
                        return;
                    }
                    if (TextUtil.isStrEq(etPayPwd.getText().toString().trim(),
                            etPayPwdAg.getText().toString().trim(), "两次输入密码不匹配")) {
                        return;
                    }
                }
                String url = "";
                HttpParams httpParams = new HttpParams();
                // Login type 1 sends the old and new password. Login type 2 sends tel, smsCode and
                // the new login password. Pay type 1 sends the old and new pay password with key
                // "PAY"; pay type 2 sends tel and smsCode plus key "PAY", with the pay password as pwd.
                if (getIntent().getBooleanExtra("isLoginPassword", false)) {
                    if (settingType == 1) {
                        url = "https://app-server.example/login/updatePwdByCargoOwner";
                        // The login change sends both passwords trimmed the same way the match
                        // check saw them. The reset branches take their values through
                        // getViewString and the phone through getPhoneText.
                        httpParams.put("oldPwd", etOldPassword.getText().toString().trim());
                        httpParams.put("newPwd", etLoginPwd.getText().toString().trim());

                    } else if (settingType == 2) {
                        url = "https://app-server.example/login/forgetPwdByCargoOwner";
                        httpParams.put("tel", etResettingPhone.getPhoneText());
                        httpParams.put("smsCode", ViewUtil.getViewString(etResettingVerify));
                        httpParams.put("pwd", ViewUtil.getViewString(etLoginPwd));
                    }
                } else {
                    if (settingType == 1) {
                        url = "https://app-server.example/login/updatePwd";
                        httpParams.put("key", "PAY");
                        httpParams.put("oldPwd", etOldPassword.getText().toString().trim());
                        httpParams.put("newPwd", ViewUtil.getViewString(etPayPwd));
                    } else if (settingType == 2) {
                        url = "https://app-server.example/login/forgetPwd";
                        httpParams.put("key", "PAY");
                        httpParams.put("tel", etResettingPhone.getPhoneText());
                        httpParams.put("smsCode", ViewUtil.getViewString(etResettingVerify));
                        httpParams.put("pwd", ViewUtil.getViewString(etPayPwd));
                    }
                }
                // One POST carries whichever parameter set was built above. PasswordChangeCallback
                // gets the activity in both leading arguments and true as the flag, just as the
                // code request does.
                PostRequest r = new PostRequest<>(url);
                r.params(httpParams);
                r.execute(new PasswordChangeCallback(SettingLoginPassWordActivity.this, this, true));
                break;
        }
    }

    /**
     * Set true by each countdown tick and false by onFinish and onDestroy. The send-code click
     * reads it to block repeat requests.
     */
    public boolean codeSending;
    public CommentDialog confirmDialog;
    /**
     * Counts 60 seconds in one-second ticks, and each tick shows the whole seconds left. For
     * example, 59400 ms left gives 59400 / 1000 = 59, so the label reads 59S.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeSending = true;
            tvResettingPhoneVerify.setText(millisUntilFinished / 1000L + "S");
        }

        @Override
        public void onFinish() {
            // Clearing the flag and restoring the get-code label lets the next tap request a new
            // code.
            codeSending = false;
            countdownTimer.cancel();
            tvResettingPhoneVerify.setText("获取验证码");
        }
    };

}
