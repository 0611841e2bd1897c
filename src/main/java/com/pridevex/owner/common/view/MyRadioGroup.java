/*
 * Acts as a radio group for buttons nested inside other layouts. After inflation it walks the
 * whole tree once and hooks each RadioButton's click to checkById, which then rewrites the checked
 * state of all buttons and reports the new id. checkedId holds the last id checked, or NO_ID if
 * none has been.
 */
package com.pridevex.owner.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/** A radio group whose buttons may sit at any depth inside it. */
public class MyRadioGroup extends LinearLayout {
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the inflated children exist; buttons added later are not hooked.
        wire(this);
    }

    private void wire(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                child.setOnClickListener(v -> checkById(v.getId()));
                if (((RadioButton) child).isChecked()) {
                    // When several buttons start checked, the last one in the tree walk becomes
                    // checkedId.
                    checkedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                wire((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /** Checks that button, unchecks the others and tells the listener. */
    public void checkById(int id) {
        checkedId = id;
        // Each button is checked exactly when its id equals id, so buttons sharing that id all
        // stay checked. The listener fires even when the id was already checked.
        uncheckOthers(this, id);
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, id);
            }
        }
    }
}
