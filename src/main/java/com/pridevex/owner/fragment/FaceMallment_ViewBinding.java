/*
 * Binds FaceMallment's refresh layout and recycler view by id when constructed, and throws if
 * either view is missing or has the wrong type.
 */
package com.pridevex.owner.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.MySmartRefreshLayout;

public class FaceMallment_ViewBinding implements Unbinder {
  public FaceMallment target;

  public FaceMallment_ViewBinding(FaceMallment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_oil, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Only the binder's reference is cleared; the fragment's two view fields stay set, and a
    // second call throws.
    target = null;
  }
}
