/*
 * ButterKnife view binding for SettingPhoneActivity. The constructor looks up each required view
 * in source and stores it in the activity's public fields. It routes clicks on the verify text and
 * the next button to onViewClicked. unbind reverses all of this, and the clickable views are kept
 * in their own fields so their listeners can be detached then.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.EditTextPhone;

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  public SettingPhoneActivity target;

  public View viewSettingPhoneVerify;

  public View viewNext;

  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_setting_phone_verify, "field 'tvSettingPhoneVerify' and method 'onViewClicked'");
    target.tvSettingPhoneVerify = Utils.castView(view, R.id.tv_setting_phone_verify, "field 'tvSettingPhoneVerify'", TextView.class);
    viewSettingPhoneVerify = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views only get fields; none has a listener.
    target.etSettingPhone = Utils.findRequiredViewAsType(source, R.id.et_setting_phone, "field 'etSettingPhone'", EditTextPhone.class);
    target.etSettingVerify = Utils.findRequiredViewAsType(source, R.id.et_setting_verify, "field 'etSettingVerify'", EditText.class);
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingPhoneVerify = null;
    target.btnNext = null;
    target.etSettingPhone = null;
    target.etSettingVerify = null;
    target.tvSettingPhone = null;
    target.tvVerifyCode = null;

    // Removing the listeners drops the lambdas that hold the former target.
    viewSettingPhoneVerify.setOnClickListener(null);
    viewSettingPhoneVerify = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
