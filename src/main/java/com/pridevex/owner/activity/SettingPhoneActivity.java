/*
 * Runs a two-step phone-number change whose mode comes from the "intentType" extra. Mode 0 shows
 * the stored number read-only and checks an SMS code for it; mode 1 takes a new number and binds
 * it. Tapping the verify text requests an SMS code for the entered number. The next button posts
 * the number and code to a mode-specific endpoint, and each response goes to a callback that
 * receives this activity. A 60-second CountDownTimer writes the seconds left onto the verify text
 * and keeps the counting flag set, which blocks repeat code requests.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.EditTextPhone;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.callback.PhoneBindCallback;
import app.callback.PhoneChangeCallback;
import app.callback.PhoneCodeCallback;
import app.ui.base.BaseActivity;

public class SettingPhoneActivity extends BaseActivity  {
    /**
     * 0 means verify the current number and 1 means enter a new one. Any other value, including
     * the -1 default, leaves the layout texts unchanged and sends the next button down the
     * bind-new-number branch.
     */
    public int intentType;
    @BindView(R.id.tv_setting_phone_verify)
    public TextView tvSettingPhoneVerify;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.et_setting_phone)
    public EditTextPhone etSettingPhone;
    @BindView(R.id.et_setting_verify)
    public EditText etSettingVerify;
    @BindView(R.id.tv_setting_phone)
    public TextView tvSettingPhone;
    @BindView(R.id.tv_verify_code)
    public TextView tvVerifyCode;


    /**
     * Callers should pass 0 or 1; initView and onViewClicked only tell those two modes apart.
     */
    public static void launch(Activity activity, int intentType) {
        Intent intent = new Intent(activity, SettingPhoneActivity.class);
        intent.putExtra("intentType", intentType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_phone_now;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {

        // -1 when launched without the extra, so neither setup branch below runs.
        intentType = getIntent().getIntExtra("intentType", -1);
        if (intentType == 0) {
            toolbar.setTitle("验证当前手机号");
            btnNext.setText("下一步");
            etSettingPhone.setText( Constant.mPreManager.getUserTel());
            // The prefilled stored number cannot be focused, so the user cannot edit it in mode 0.
            etSettingPhone.setFocusable(false);
            tvSettingPhone.setText("手机号");
            etSettingPhone.setHint("请输入手机号");

        } else if (intentType == 1) {
            toolbar.setTitle("验证新手机号");
            btnNext.setText("确定");
            tvSettingPhone.setText("新手机号");

            etSettingPhone.setHint("请输入新手机号");
        }
    }




    @Override
    public void initData() {
        applyStatusBar(toolbar);
        toolbar.setBackgroundResource(R.color.white);
    }






  /**
   * Set on every tick and cleared on finish or destroy; while true, the verify click makes no new
   * request.
   */
  public boolean counting;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick calls, which would otherwise keep writing to
        // tvSettingPhoneVerify after the screen is gone.
        countDownTimer.cancel();
        counting = false;
    }

    /**
     * Runs 60000 ms with 1000 ms ticks; l / 1000 truncates, so 59400 ms left shows "59S".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long l) {
            counting = true;
            tvSettingPhoneVerify.setText(l / 1000 + "S");
        }

        @Override
        public void onFinish() {
            countDownTimer.cancel();
            counting = false;
            tvSettingPhoneVerify.setText("获取验证码");
        }
    };

    @OnClick({R.id.tv_setting_phone_verify, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_phone_verify:
                // A tap during the countdown only shows a toast.
                if (counting) {
                    showToast("验证码已发送");
                    return;
                }
                if (TextUtil.isEtNull(etSettingPhone)) return;

                String phone = etSettingPhone.getPhoneText();

                HttpParams params = new HttpParams();
                params.put("mobile", phone);
                // GET with a single "mobile" parameter; the PhoneCodeCallback gets this activity
                // in both of its first two arguments.
                new GetRequest("https://app-api.example/login/sendGeneralSmsCode")
                        .params( params)
                        .execute(new PhoneCodeCallback(this,this, true));
                break;
            case R.id.btn_next:
                if (TextUtil.isEtNull(etSettingPhone)) return;
                if (TextUtil.isEtNull(etSettingVerify)) return;

                // Mode 0 only checks the code for the current number, sent as "mobile" and
                // "smsCode".
                if (intentType == 0) {
                    String phoneText = etSettingPhone.getPhoneText();
                    String validCode = ViewUtil.getViewString(etSettingVerify);
                    HttpParams params2 = new HttpParams();
                    params2.put("mobile", phoneText);
                    params2.put("smsCode", validCode);
                    new PostRequest("https://app-api.example/v1/ali/checkSms")
                            .params( params2)
                            .execute(new PhoneBindCallback(this,this, true));

                } else {
                    if ( ViewUtil.isNull(etSettingPhone)) return;
                    // This endpoint takes the number as "tel", not "mobile", together with
                    // "smsCode"; its callback is built with false where the other two requests
                    // pass true.
                    new PostRequest("https://app-api.example/login/bindingMobile").params("tel", etSettingPhone.getPhoneText()).params("smsCode", ViewUtil.getViewString(etSettingVerify)).execute(new PhoneChangeCallback(this,this, false));
                }

                break;
        }
    }

}
