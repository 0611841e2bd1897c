/*
 * Looks up the five view fields by id in the inflated view and stores them on the activity,
 * failing at bind time if any view is missing or has the wrong type. unbind clears all five fields
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.pridevex.owner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.GraySquareEditext;

public class MapSelectActivity_ViewBinding implements Unbinder {
  public MapSelectActivity target;

  public MapSelectActivity_ViewBinding(MapSelectActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'mSearchEditText'", GraySquareEditext.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_address, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSelectActivity target = this.target;
    // The null target marks an earlier unbind; this check turns a repeated call into an immediate
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mRecyclerView = null;
    target.mTvClose = null;
    target.mTvSure = null;
    target.tvLocation = null;
  }
}
