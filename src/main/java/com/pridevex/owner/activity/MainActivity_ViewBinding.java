package com.pridevex.owner.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pridevex.owner.R;

/**
 * Binds the frame layout and bottom bar by id. unbind clears bottomBarGroup and target, so a second
 * unbind throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.bottomBarGroup = Utils.findRequiredViewAsType(source, R.id.rg_bottom_bar, "field 'bottomBarGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarGroup = null;
  }
}
