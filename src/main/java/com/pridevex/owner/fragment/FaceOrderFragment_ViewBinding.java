/*
 * Binds FaceOrderFragment's five view fields to the inflated layout by id and type, and throws if
 * any view is missing or of the wrong type. No click listeners are set here, so unbind only nulls
 * those fields.
 */
package com.pridevex.owner.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridevex.owner.R;
import com.pridevex.owner.common.view.MySmartRefreshLayout;

public class FaceOrderFragment_ViewBinding implements Unbinder {
  public FaceOrderFragment target;

  public FaceOrderFragment_ViewBinding(FaceOrderFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaceOrderFragment target = this.target;
    // The null check makes unbind single-use, so the fragment's fields are cleared at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.view_search = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.mRecyclerView = null;
  }
}
