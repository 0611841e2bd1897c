/*
 * Binds SettingNickNameActivity's next button and nickname field from the inflated layout, and
 * routes next-button clicks through a debouncing listener to onViewClicked. unbind clears the
 * field reference and the listener, and it throws if called twice.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;

public class SettingNickNameActivity_ViewBinding implements Unbinder {
  public SettingNickNameActivity target;

  public View btnNextView;

  public SettingNickNameActivity_ViewBinding(SettingNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The listener calls the constructor's target directly, so unbind must remove it to keep
    // clicks from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
