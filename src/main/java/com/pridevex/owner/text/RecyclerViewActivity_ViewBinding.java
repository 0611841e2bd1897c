/*
 * Butterknife view binding for RecyclerViewActivity. The constructor looks up the required
 * RecyclerView in the source view and stores it in the activity's field, and unbind clears that
 * field and its own target reference.
 */
package com.pridevex.owner.text;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridevex.owner.R;

public class RecyclerViewActivity_ViewBinding implements Unbinder {
    public RecyclerViewActivity target;

    @UiThread
    public RecyclerViewActivity_ViewBinding(RecyclerViewActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_selectcar, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerViewActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
