/*
 * Connects SettingActivity's annotated fields to the views of its layout and routes clicks back to
 * it. The constructor looks up fourteen required views by id, casts each to its field type and
 * assigns it. Eleven of them also get a debounced click listener that calls target.onViewClicked,
 * which tells the rows apart by view id. For those eleven the raw view is also kept in a field
 * here, so unbind can remove each listener after it has nulled every field on the target.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.AlignedTextView;
import com.pridevex.owner.common.view.CircleImage;
import com.pridevex.owner.common.view.SettingRowView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means this binding has already been released.
   */
  public SettingActivity target;

  /**
   * Each View field below mirrors one clickable row, so its listener can still be removed after
   * the target's own field has been nulled.
   */
  public View ivHeadView;

  public View nicknameSettingView;

  public View settingPhoneView;

  public View settingPayWordView;

  public View settingLoginView;

  public View settingAddressView;

  public View tvClearCacheView;

  public View tvVersionCodeView;

  public View tvLogoutView;

  public View tvExitView;

  public View tvCusTelView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvMessageRow = Utils.findRequiredViewAsType(source, R.id.tv_message_row, "field 'tvMessageRow'", AlignedTextView.class);
    View view;
    // The description string appears in the exception thrown when the id is missing or the view
    // has another type. It names both the field and the handler method that depend on that view.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", CircleImage.class);
    ivHeadView = view;
    // Each row gets its own DebouncingOnClickListener, but the library keeps one debounce flag for
    // all such listeners. Taps on two different rows before the main thread moves on therefore
    // also collapse to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvRowRow, like tvMessageRow and tvLogin, is bound without a listener, so the activity can
    // set it but taps on it never reach onViewClicked.
    target.tvRowRow = Utils.findRequiredViewAsType(source, R.id.tv_row_row, "field 'tvRowRow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickname_setting, "field 'nicknameSetting' and method 'onViewClicked'");
    target.nicknameSetting = Utils.castView(view, R.id.nickname_setting, "field 'nicknameSetting'", SettingRowView.class);
    nicknameSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_phone, "field 'settingPhone' and method 'onViewClicked'");
    target.settingPhone = Utils.castView(view, R.id.setting_phone, "field 'settingPhone'", SettingRowView.class);
    settingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pay_word, "field 'settingPayWord' and method 'onViewClicked'");
    target.settingPayWord = Utils.castView(view, R.id.setting_pay_word, "field 'settingPayWord'", SettingRowView.class);
    settingPayWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login, "field 'settingLogin' and method 'onViewClicked'");
    target.settingLogin = Utils.castView(view, R.id.setting_login, "field 'settingLogin'", SettingRowView.class);
    settingLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address, "field 'setting_address' and method 'onViewClicked'");
    target.setting_address = Utils.castView(view, R.id.setting_address, "field 'setting_address'", SettingRowView.class);
    settingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", SettingRowView.class);
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_code, "field 'tvVersionCode' and method 'onViewClicked'");
    target.tvVersionCode = Utils.castView(view, R.id.tv_version_code, "field 'tvVersionCode'", SettingRowView.class);
    tvVersionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", SettingRowView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cus_tel, "field 'tvCusTel' and method 'onViewClicked'");
    target.tvCusTel = Utils.castView(view, R.id.tv_cus_tel, "field 'tvCusTel'", TextView.class);
    tvCusTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of repeating the work
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageRow = null;
    target.ivHead = null;
    target.tvRowRow = null;
    target.nicknameSetting = null;
    target.settingPhone = null;
    target.settingPayWord = null;
    target.settingLogin = null;
    target.setting_address = null;
    target.tvClearCache = null;
    target.tvVersionCode = null;
    target.tvLogout = null;
    target.tvLogin = null;
    target.tvExit = null;
    target.tvCusTel = null;

    // Removing the listeners stops the views from holding the anonymous listeners that refer to
    // the activity. Each View field is then dropped as well.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    nicknameSettingView.setOnClickListener(null);
    nicknameSettingView = null;
    settingPhoneView.setOnClickListener(null);
    settingPhoneView = null;
    settingPayWordView.setOnClickListener(null);
    settingPayWordView = null;
    settingLoginView.setOnClickListener(null);
    settingLoginView = null;
    settingAddressView.setOnClickListener(null);
    settingAddressView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvVersionCodeView.setOnClickListener(null);
    tvVersionCodeView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvCusTelView.setOnClickListener(null);
    tvCusTelView = null;
  }
}
