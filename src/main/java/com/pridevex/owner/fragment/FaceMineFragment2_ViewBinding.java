/*
 * Wires a FaceMineFragment2 to its inflated layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and sends clicks on three views to the fragment's
 * single onViewClicked handler. Those three clickable views are also kept here so that unbind can
 * detach their listeners. unbind can run only once, and afterwards the fragment's view fields are
 * null again.
 */
package com.pridevex.owner.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.CircleImage;
import com.pridevex.owner.common.view.PersonRowView;
import com.pridevex.owner.view.IndicatorLayout;

public class FaceMineFragment2_ViewBinding implements Unbinder {
  public FaceMineFragment2 target;

  public View viewTvTextMine;

  public View viewTvMsgAuth;

  public View viewTvSettingMine;

  public FaceMineFragment2_ViewBinding(final FaceMineFragment2 target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message if the id is missing; this one
    // view serves both as the mTvText field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_text_mine, "field 'mTvText' and method 'onViewClicked'");
    target.mTvText = Utils.castView(view, R.id.tv_text_mine, "field 'mTvText'", PersonRowView.class);
    viewTvTextMine = view;
    // ButterKnife's debouncing listener drops a click that follows another before the next frame,
    // so a double tap calls onViewClicked once; the handler tells the three views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivHeadPerson = Utils.findRequiredViewAsType(source, R.id.iv_head_person, "field 'ivHeadPerson'", CircleImage.class);
    target.tvStatusPerson = Utils.findRequiredViewAsType(source, R.id.tv_status_person, "field 'tvStatusPerson'", CheckBox.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rvCards, "field 'rvCards'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndicatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_auth, "method 'onViewClicked'");
    viewTvMsgAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_mine, "method 'onViewClicked'");
    viewTvSettingMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceMineFragment2 target = this.target;
    // Clearing target first turns a second unbind into this exception instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
    target.tvPersonName = null;
    target.tvGroupName = null;
    target.ivHeadPerson = null;
    target.tvStatusPerson = null;
    target.rvCards = null;
    target.indicator = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the fragment.
    viewTvTextMine.setOnClickListener(null);
    viewTvTextMine = null;
    viewTvMsgAuth.setOnClickListener(null);
    viewTvMsgAuth = null;
    viewTvSettingMine.setOnClickListener(null);
    viewTvSettingMine = null;
  }
}
