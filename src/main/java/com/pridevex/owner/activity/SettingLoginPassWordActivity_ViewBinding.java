/*
 * Binds SettingLoginPassWordActivity's annotated fields to the views of an inflated layout and
 * wires three click targets to its onViewClicked. The constructor looks up each view by id through
 * Butter Knife's Utils, which throws if a required view is missing or has the wrong type, and
 * assigns it to the public target field. For the confirm, forget-password and send-code views it
 * also keeps the view and sets a DebouncingOnClickListener. unbind reverses this once, nulling the
 * listed target references and detaching those listeners, and a second call throws.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.EditTextPhone;
import com.pridevex.owner.view.VerifyView;

public class SettingLoginPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it first so that a repeated unbind sees null and throws.
   */
  public SettingLoginPassWordActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these three views.
   */
  public View btnSureView;
  public View forgetPasswordView;
  public View sendCodeView;

  public SettingLoginPassWordActivity_ViewBinding(SettingLoginPassWordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the exception text
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // It then passes the view to onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds the view and casts it in
    // one step.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldpass_verify, "field 'etOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'etForgetPassword' and method 'onViewClicked'");
    target.etForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'etForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlOldLayout = Utils.findRequiredViewAsType(source, R.id.rl_old_layout, "field 'mRlOldLayout'", RelativeLayout.class);
    target.etResettingPhone = Utils.findRequiredViewAsType(source, R.id.et_resetting_phone, "field 'etResettingPhone'", EditTextPhone.class);
    target.etResettingVerify = Utils.findRequiredViewAsType(source, R.id.et_resetting_verify, "field 'etResettingVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resetting_phone_verify, "field 'tvResettingPhoneVerify' and method 'onViewClicked'");
    target.tvResettingPhoneVerify = Utils.castView(view, R.id.tv_resetting_phone_verify, "field 'tvResettingPhoneVerify'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llResetting = Utils.findRequiredViewAsType(source, R.id.ll_resetting, "field 'llResetting'", LinearLayout.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.rlPasswordLayout1 = Utils.findRequiredViewAsType(source, R.id.rl_password_layout1, "field 'rlPasswordLayout1'", RelativeLayout.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", EditText.class);
    target.rlPasswordLayout2 = Utils.findRequiredViewAsType(source, R.id.rl_password_layout2, "field 'rlPasswordLayout2'", RelativeLayout.class);
    target.etLoginPwdAg = Utils.findRequiredViewAsType(source, R.id.et_login_pwd_ag, "field 'etLoginPwdAg'", EditText.class);
    target.rlPasswordLayout3 = Utils.findRequiredViewAsType(source, R.id.rl_password_layout3, "field 'rlPasswordLayout3'", RelativeLayout.class);
    target.etPayPwdAg = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_ag, "field 'etPayPwdAg'", EditText.class);
    target.rlPasswordLayout4 = Utils.findRequiredViewAsType(source, R.id.rl_password_layout4, "field 'rlPasswordLayout4'", RelativeLayout.class);
    target.verifyView = Utils.findRequiredViewAsType(source, R.id.ver_view, "field 'verifyView'", VerifyView.class);
  }

  @Override
  public void unbind() {
    SettingLoginPassWordActivity target = this.target;
    // unbind can run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.mRlOldLayout = null;
    target.etResettingPhone = null;
    target.etResettingVerify = null;
    target.tvResettingPhoneVerify = null;
    target.llResetting = null;
    target.etLoginPwd = null;
    target.rlPasswordLayout1 = null;
    target.etPayPwd = null;
    target.rlPasswordLayout2 = null;
    target.etLoginPwdAg = null;
    target.rlPasswordLayout3 = null;
    target.etPayPwdAg = null;
    target.rlPasswordLayout4 = null;
    target.verifyView = null;

    // The listeners call the constructor's target directly rather than this.target, so removing
    // them is what stops later clicks from reaching the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
