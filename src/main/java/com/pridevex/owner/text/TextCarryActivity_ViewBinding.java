/*
 * Butterknife view binding for TextCarryActivity. The constructor finds the edit row and the
 * RecyclerView, stores them in the activity's fields, and wires the tv_right view to the
 * activity's onClick; unbind undoes all of this.
 */
package com.pridevex.owner.text;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.tableview.TitleRowEditView;

public class TextCarryActivity_ViewBinding implements Unbinder {
    public TextCarryActivity target;

    /**
     * Kept so that unbind can detach the click listener from tv_right.
     */
    public View rightView;

    @UiThread
    public TextCarryActivity_ViewBinding(final TextCarryActivity target, View source) {
        this.target = target;

        View view;
        target.swichIp = Utils.findRequiredViewAsType(source, R.id.tcv_swich_ip, "field 'swichIp'", TitleRowEditView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_selectcar, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        rightView = view;
        // Butterknife's debouncing listener ignores a second click that arrives in quick
        // succession, then calls onClick with the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TextCarryActivity target = this.target;
        // Fails on a second unbind because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swichIp = null;
        target.mRecyclerView = null;

        rightView.setOnClickListener(null);
        rightView = null;
    }
}
