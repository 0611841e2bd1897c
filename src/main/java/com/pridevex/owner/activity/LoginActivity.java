/*
 * Drives the login screen, which offers a password mode and an SMS-code mode selected by the
 * loginType flag, where true means SMS. initView restores the last mode, phone, login name and
 * service phone from Constant.mPreManager. The tab listeners then flip loginType, and
 * updateLoginTab swaps the visible input blocks. A login click checks the contract box and the
 * fields of the current mode, then login posts the credentials, a captcha pair in password mode,
 * and a device identifier. On success the returned profile is written to Constant.mPreManager, and
 * MainActivity opens only when a non-empty token was stored; on failure the captcha of the
 * request's mode is refreshed.
 */
package com.pridevex.owner.activity;

import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.model.HttpParams;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.BoldTextView;
import com.pridevex.owner.common.view.EditTextPhone;
import com.pridevex.owner.view.VerifyView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.SmsCodeCallback;
import app.ui.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_contract)
    public TextView tvContract;
    @BindView(R.id.app_name)
    public BoldTextView appName;
    @BindView(R.id.tv_cus_tel)
    public TextView tvCusTel;
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.iv_close_login)
    public ImageView ivCloseLogin;
    @BindView(R.id.userStr)
    public BoldTextView userStr;
    @BindView(R.id.tv_forget)
    public TextView tvForget;
    @BindView(R.id.phoneStr)
    public TextView phoneStr;
    @BindView(R.id.msgStr)
    public TextView msgStr;
    @BindView(R.id.tv_login_type)
    public BoldTextView tvLoginType;
    @BindView(R.id.tv_login_pwd)
    public BoldTextView tvLoginPwd;
    @BindView(R.id.ed_tel)
    public EditTextPhone edTel;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.rl_smscode)
    public RelativeLayout rlSmscode;
    @BindView(R.id.rl_msg_login)
    public RelativeLayout rlMsgLogin;
    @BindView(R.id.pwdStr)
    public TextView pwdStr;
    @BindView(R.id.et_pwd)
    public EditText etPwd;
    @BindView(R.id.rl_pwd_login)
    public RelativeLayout rlPwdLogin;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_resigist)
    public TextView tvResigist;
    @BindView(R.id.ll_contract_layout)
    public LinearLayout llContractLayout;
    /**
     * Mode flag shared by onViewClicked and login: true selects SMS-code login and false selects
     * password login. It is persisted through setLoginType only after a login click.
     */
    public boolean loginType = false;//默认密码登录
    @BindView(R.id.cb_contract)
    public CheckBox cbContract;

    /**
     * Created and registered with the app ID in initData.
     */
    public IWXAPI wxApi;

    /**
     * Counts 60 seconds in one-second ticks for the resend button. With 42300 ms left, for
     * example, the label shows 42 because the long division truncates. The button stays disabled
     * on every tick until onFinish enables it again.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            countDownTimer.cancel();
            tvSendCode.setText("获取验证码");
            tvSendCode.setEnabled(true);
        }
    };

    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ver_view)
    public VerifyView verifyViewSms;
    @BindView(R.id.ver_view2)
    public VerifyView verifyViewPwd;

    /**
     * The saved mode is applied through updateLoginTab rather than only stored in the field, so
     * the tab selection and the visible block agree from the first frame.
     */
    @Override
    public void initView() {

        //立即注册
        SpannableString spannableString = new SpannableString("还没有账号？立即注册");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#628DD2"));
        // Colours characters 6 through 9, the last four of the ten-character text, which are the
        // register prompt. The end index 10 is exclusive, and the question part keeps the default
        // colour.
        spannableString.setSpan(foregroundColorSpan, 6, 6 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResigist.setText(spannableString);

        loginType = Constant.mPreManager.getLoginType();
        updateLoginTab(loginType);

        edTel.setText(Constant.mPreManager.getUserTel());
        edName.setText(Constant.mPreManager.getLoginName());

        // When no service number is stored, the label keeps its layout text.
        if (!Constant.mPreManager.getServiceTel().isEmpty()) {
            tvCusTel.setText("客服电话 | " + Constant.mPreManager.getServiceTel());
        }

    }

    @Override
    public void initListener() {
        // Each tab writes the field first and then passes the same value to updateLoginTab, so the
        // visible form and the flag read by login stay in step.
        tvLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginType = true;
                updateLoginTab(true);
            }
        });

        tvLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginType = false;
                updateLoginTab(false);
            }
        });
    }


    /**
     * The parameter shadows the field: this method only sets view state and never changes
     * loginType. In SMS mode the forget-password link is INVISIBLE rather than GONE, so it still
     * holds its space in the layout.
     */
    public void updateLoginTab(boolean loginType) {
        tvLoginType.setSelected(loginType);
        tvLoginPwd.setSelected(!loginType);

        if (loginType) {
            rlMsgLogin.setVisibility(View.VISIBLE);
            rlPwdLogin.setVisibility(View.GONE);
            tvForget.setVisibility(View.INVISIBLE);
        } else {
            rlMsgLogin.setVisibility(View.GONE);
            rlPwdLogin.setVisibility(View.VISIBLE);
            tvForget.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        applyStatusBar(findViewById(R.id.iv_close_login));

        // The keyboard listener and keyboardEnable are set on the builder before init() applies
        // them.
        ImmersionBar helper = ImmersionBar.with(this);
        // hide the service phone and contract while the soft keyboard is shown
        OnKeyboardListener listener = (visible, height) -> {
            tvCusTel.setVisibility(visible ? View.GONE : View.VISIBLE);
            llContractLayout.setVisibility(visible ? View.GONE : View.VISIBLE);

        };
        // The listener is assigned only while none is set yet. A value that is already present is
        // left in place.
        helper.setOnKeyboardListener(listener);
        helper.keyboardEnable(true);
        helper.init();

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        // 参数1：上下文，参数2：APP ID，第三个参数：发送时是否校验微信客户端有效性，使用false
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用的appID注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Cancelling stops further onTick calls from touching tvSendCode after the screen is
     * destroyed, and then the timer reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all six clickable views wired by the binding class. Only the login case
     * reads the shared loginType flag.
     */
    @OnClick({R.id.tv_forget, R.id.tv_login, R.id.tv_resigist, R.id.tv_send_code, R.id.tv_contract, R.id.tv_cus_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                SettingLoginPassWordActivity.start(this, 2, true);
                break;
            case R.id.tv_login:
                // Consent is checked before any field, so an unchecked box shows this toast even
                // when every input is empty.
                if(!cbContract.isChecked()){
                    showToast("请勾选隐私政策！");
                    return;
                }

                String name = "", pwd =  "", smsCode = "";
                // Password mode validates the login name and then the password; SMS mode validates
                // the phone and then the code. An empty field returns before login is called.
                if (!loginType) {
                    name = ViewUtil.getViewString(edName);
                    if (TextUtil.isEtNull(edName)) return;
                    pwd = etPwd.getText().toString().trim();
                    if (TextUtil.isEtNull(etPwd)) return;
                } else {
                    if (TextUtil.isEtNull(edTel)) return;
                    if (TextUtil.isEtNull(etCode)) return;
                    name = edTel.getPhoneText();
                    smsCode = etCode.getText().toString().trim();
                }

                // login can still return without a request when the password captcha is blank, but
                // the chosen mode is saved here either way.
                login(name, pwd, smsCode);
                Constant.mPreManager.setLoginType(loginType);

                break;
            case R.id.tv_resigist:
                RegistActivity2.start(this);
                break;
            case R.id.tv_send_code:
                // Nothing is sent when the phone field is empty or the SMS captcha key or code is
                // blank; the break leaves without a message.
                if (TextUtil.isEtNull(edTel)) return;
                String tel = edTel.getPhoneText();

                if(verifyViewSms.getVerifyKey().isEmpty()||verifyViewSms.getVerifyCode().isEmpty()){
                    break;
                }

                HttpParams params = new HttpParams();
                params.put("verifyKey", verifyViewSms.getVerifyKey());
                params.put("verifyCode", verifyViewSms.getVerifyCode());
                params.put("tel", tel);
                new PostRequest("https://api.example/login/loginSmsCode").params(params).execute(new SmsCodeCallback(this, this,true));

                break;
            case R.id.tv_cus_tel:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                if(!TextUtils.isEmpty(Constant.mPreManager.getServiceTel()))
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + Constant.mPreManager.getServiceTel());
                    intent.setData(data);
                    startActivity(intent);
                }


                break;
            case R.id.tv_contract:
                String urlm = "http://files.example/android/apk/20211203/21_1638525121275.pdf";
                WebViewActivity.launch(this, urlm, 6);
                break;
        }
    }

    /**
     * Builds the request for the current loginType. Password mode adds the captcha pair plus
     * loginName and pwd, while SMS mode adds tel and sms, where name carries the phone number.
     */
    public final void login(String name, String pwd, String smsCode) {
        HttpParams params = new HttpParams();
        String url = "";
        if (!loginType) {
            // A blank captcha ends the password login with no feedback.
            if(verifyViewPwd.getVerifyKey().isEmpty()||verifyViewPwd.getVerifyCode().isEmpty()){
                return;
            }


            params.put("verifyKey", verifyViewPwd.getVerifyKey());
            params.put("verifyCode", verifyViewPwd.getVerifyCode());

            url = "https://api.example/login/doSysLogin";
            params.put("loginName", name);
            params.put("pwd", pwd);
        } else {
            url = "https://api.example/login/doSysLoginSms";
            params.put("tel", name);
            params.put("sms", smsCode);
        }
        // The telephony ID is tried first. ANDROID_ID is used when that ID is empty or when the
        // call throws, for example with a SecurityException when phone-state permission is
        // missing.
        String deviceId;
        try {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        params.put("mobileImei", deviceId);
        // A final local is needed to read the mode inside the anonymous callback, and it freezes
        // the value at send time.
        final boolean smsLogin = loginType;
        new PostRequest(url).params(params).execute(new PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>>(LoginActivity.this, true) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                LoginActivity.this.showToast(msg);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // The mode of this request, not the tab shown now, picks the captcha to refresh.
                if(!smsLogin){
                    verifyViewPwd.refresh();
                }else{
                    verifyViewSms.refresh();
                }
            }

            @Override
            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> body, String msg) {
                // Every profile field is copied into Constant.mPreManager before the token is
                // checked, so even a reply without a token overwrites the stored profile.
                SelfHashMap<String, Object> data = body.body().getData();

                Constant.mPreManager.setAccess_token(data.getAllString("token"));
                Constant.mPreManager.setLicense(data.getAllString("license"));
                Constant.mPreManager.setAliasName(data.getAllString("alias"));
                Constant.mPreManager.setUserId(data.getInteger("id"));
                Constant.mPreManager.setUserTel(data.getAllString("userMobile"));
                Constant.mPreManager.setUserImage(data.getAllString("image"));
                Constant.mPreManager.setLoginName(data.getAllString("loginName"));

                Constant.mPreManager.setRoleName(data.getAllString("roleName"));
                Constant.mPreManager.setGroupName(data.getAllString("groupName"));
                Constant.mPreManager.setGroupId(data.getInteger("groupId"));

                // Stored as true only when firstLogin is exactly 1; any other number gives false.
                Constant.mPreManager.setLoginFirst(data.getInteger("firstLogin") == 1);
                // Success is judged by reading the stored token back, not by the raw reply.
                // finish() removes the login screen from the back stack once MainActivity is
                // started.
                if (!Constant.mPreManager.getAccess_token().isEmpty()) {
                    MainActivity.startMain(LoginActivity.this);
                    finish();
                } else {
                    LoginActivity.this.showToast("请登录重试");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_login;
    }

    /**
     * Immersive and without a title bar; the close icon is passed to applyStatusBar in initData so
     * it clears the status bar.
     */
    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
}
