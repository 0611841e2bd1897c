/*
 * Connects LoginActivity's injected fields and click handler to views found under a given root
 * view. The constructor looks up each required id, casts it to the field's type and stores it on
 * the target. The six clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and they are kept in fields of this class. unbind reverses this once: it clears
 * the target reference, nulls the listed view fields and detaches the kept listeners.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.BoldTextView;
import com.pridevex.owner.common.view.EditTextPhone;
import com.pridevex.owner.view.VerifyView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType fails when an id is missing or has the wrong type, and it names the
     * field in its message. A layout change therefore fails at bind time instead of showing up
     * later as a null field.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // The target is stored first, so unbind can tell a live binding from one that was already
        // cleared.
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", BoldTextView.class);
        target.ivCloseLogin = Utils.findRequiredViewAsType(source, R.id.iv_close_login, "field 'ivCloseLogin'", ImageView.class);
        target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", BoldTextView.class);
        target.tvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'tvLoginPwd'", BoldTextView.class);
        target.phoneStr = Utils.findRequiredViewAsType(source, R.id.phoneStr, "field 'phoneStr'", TextView.class);
        target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditTextPhone.class);
        target.msgStr = Utils.findRequiredViewAsType(source, R.id.msgStr, "field 'msgStr'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // One View variable is reused for each clickable id: it is found untyped, cast for the
        // field, and kept for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        // Kept so unbind can remove the listener after the target's fields are already nulled.
        sendCodeView = view;
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled, so a double tap on send or login does not post twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so the switch in onViewClicked uses its id to pick the
                // action.
                target.onViewClicked(p0);
            }
        });
        target.rlSmscode = Utils.findRequiredViewAsType(source, R.id.rl_smscode, "field 'rlSmscode'", RelativeLayout.class);
        target.rlMsgLogin = Utils.findRequiredViewAsType(source, R.id.rl_msg_login, "field 'rlMsgLogin'", RelativeLayout.class);
        target.pwdStr = Utils.findRequiredViewAsType(source, R.id.pwdStr, "field 'pwdStr'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPwdLogin = Utils.findRequiredViewAsType(source, R.id.rl_pwd_login, "field 'rlPwdLogin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resigist, "field 'tvResigist' and method 'onViewClicked'");
        target.tvResigist = Utils.castView(view, R.id.tv_resigist, "field 'tvResigist'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbContract = Utils.findRequiredViewAsType(source, R.id.cb_contract, "field 'cbContract'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
        target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
        contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContractLayout = Utils.findRequiredViewAsType(source, R.id.ll_contract_layout, "field 'llContractLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cus_tel, "field 'tvCusTel' and method 'onViewClicked'");
        target.tvCusTel = Utils.castView(view, R.id.tv_cus_tel, "field 'tvCusTel'", TextView.class);
        cusTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userStr = Utils.findRequiredViewAsType(source, R.id.userStr, "field 'userStr'", BoldTextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        // ver_view feeds the SMS captcha and ver_view2 feeds the password captcha. Swapping these
        // ids would send the wrong key and code with each request.
        target.verifyViewSms = Utils.findRequiredViewAsType(source, R.id.ver_view, "field 'verifyViewSms'", VerifyView.class);
        target.verifyViewPwd = Utils.findRequiredViewAsType(source, R.id.ver_view2, "field 'verifyViewPwd'", VerifyView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call already cleared target.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the fields be nulled after the binding has dropped its own
        // reference.
        this.target = null;

        target.tvLoginType = null;
        target.tvLoginPwd = null;
        target.edTel = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.rlMsgLogin = null;
        target.etPwd = null;
        target.tvForget = null;
        target.rlPwdLogin = null;
        target.tvResigist = null;
        target.cbContract = null;
        target.llContractLayout = null;
        target.tvCusTel = null;
        target.edName = null;
        target.verifyViewSms = null;
        target.verifyViewPwd = null;

        // Listeners are removed through the kept views, not through target fields, because those
        // fields were nulled above.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        contractView.setOnClickListener(null);
        contractView = null;
        cusTelView.setOnClickListener(null);
        cusTelView = null;
    }
    /**
     * Non-null only between construction and unbind.
     */
    public LoginActivity target;
    public View sendCodeView;
    public View forgetView;
    public View loginView;
    public View registerView;
    public View contractView;
    public View cusTelView;
}
