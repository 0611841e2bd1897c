/*
 * Wires the registration screen's views into RegistActivity2. The constructor looks up each
 * required view in the source hierarchy by id, casts it to the field's type and stores it on the
 * target, and unbind later releases those references. Only the register button gets a click
 * listener, and it forwards to the activity's onViewClicked.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.EditTextPhone;
import com.pridevex.owner.view.PhotoGroupView;

public class RegistActivity2_ViewBinding implements Unbinder {
  public RegistActivity2 target;

  /**
   * The raw register button is kept here so unbind can detach its click listener without going
   * through the target.
   */
  public View tvRegistView;

  public RegistActivity2_ViewBinding(final RegistActivity2 target, View source) {
    this.target = target;

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyNumber = Utils.findRequiredViewAsType(source, R.id.et_company_number, "field 'etCompanyNumber'", EditText.class);
    target.etPeopleName = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'etPeopleName'", EditText.class);
    target.etPeopleTelephone = Utils.findRequiredViewAsType(source, R.id.et_people_telephone, "field 'etPeopleTelephone'", EditTextPhone.class);
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.etLoginPassword2 = Utils.findRequiredViewAsType(source, R.id.et_login_password2, "field 'etLoginPassword2'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent, and the quoted description naming the field and
    // method goes into the message. A layout missing this button therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    tvRegistView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has moved
    // past the first, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pgvGroupPhoto = Utils.findRequiredViewAsType(source, R.id.pgv_group_photo, "field 'pgvGroupPhoto'", PhotoGroupView.class);
  }

  @Override
  public void unbind() {
    RegistActivity2 target = this.target;
    // Clearing this.target before anything else makes a second unbind throw here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etCompanyNumber = null;
    target.etPeopleName = null;
    target.etPeopleTelephone = null;
    target.etLoginName = null;
    target.etLoginPassword = null;
    target.etLoginPassword2 = null;
    target.pgvGroupPhoto = null;

    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
  }
}
