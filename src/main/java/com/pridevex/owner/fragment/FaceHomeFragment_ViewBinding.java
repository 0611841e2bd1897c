/*
 * Binds FaceHomeFragment's view fields to the matching views in its inflated layout, and gives the
 * tv_more view a debounced click that opens PlanListActivity. The constructor looks up each
 * required view by id. unbind clears those fields and the click listener, and can succeed only
 * once.
 */
package com.pridevex.owner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pridevex.owner.R;
import com.pridevex.owner.activity.PlanListActivity;
import com.pridevex.owner.common.view.MySmartRefreshLayout;
import com.youth.banner.Banner;

import app.ui.base.BaseActivity;

public class FaceHomeFragment_ViewBinding implements Unbinder {
  public FaceHomeFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View moreView;

  public FaceHomeFragment_ViewBinding(final FaceHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.ivHeadPerson = Utils.findRequiredViewAsType(source, R.id.iv_head_person, "field 'ivHeadPerson'", ImageView.class);
    target.ivScanHome = Utils.findRequiredViewAsType(source, R.id.iv_scan_home, "field 'ivScanHome'", ImageView.class);
    target.ivMessageHome = Utils.findRequiredViewAsType(source, R.id.iv_message_home, "field 'ivMessageHome'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_oil, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    target.mADBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mADBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView =  view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (p0.getId() == R.id.tv_more) {
          // Uses target.getActivity(), so the fragment must still be attached when the click is
          // handled.
          BaseActivity.launch(target.getActivity(), PlanListActivity.class);
        }
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a second unbind hits the null check and throws.
    FaceHomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.appbar = null;
    target.toolbar = null;
    target.mTvtitle = null;
    target.ivHeadPerson = null;
    target.ivScanHome = null;
    target.ivMessageHome = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mADBanner = null;

    // Removing the listener drops the closure that references target.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
