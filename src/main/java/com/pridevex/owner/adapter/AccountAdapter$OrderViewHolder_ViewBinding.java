/*
 * Finds each view of an account-record row inside the inflated item view, casts it, and stores it
 * in the matching field of an AccountAdapter.OrderViewHolder. Later it clears those fields through
 * unbind. The constructor runs on the UI thread and fails as soon as an id is missing or a view
 * has another type. The held target doubles as a flag, so unbind can succeed only once per
 * binding.
 */
package com.pridevex.owner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.BoldTextView;

public class AccountAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value means the bindings were
     * already cleared.
     */
    public AccountAdapter.OrderViewHolder target;

    @UiThread
    public AccountAdapter$OrderViewHolder_ViewBinding(AccountAdapter.OrderViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts to the given class; the quoted field name
        // appears in the error raised when the view is missing or of the wrong type.
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", BoldTextView.class);
        target.info1 = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1'", TextView.class);
        target.info2 = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2'", TextView.class);
        target.info3 = Utils.findRequiredViewAsType(source, R.id.info3, "field 'info3'", TextView.class);
        target.info4 = Utils.findRequiredViewAsType(source, R.id.info4, "field 'info4'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", ConstraintLayout.class);
        target.amountBefore = Utils.findRequiredViewAsType(source, R.id.amountBefore, "field 'amountBefore'", TextView.class);
        target.moneyCost = Utils.findRequiredViewAsType(source, R.id.moneyCost, "field 'moneyCost'", BoldTextView.class);
        target.moneyUnit = Utils.findRequiredViewAsType(source, R.id.moneyUnit, "field 'moneyUnit'", TextView.class);
        target.amountAfter = Utils.findRequiredViewAsType(source, R.id.amountAfter, "field 'amountAfter'", TextView.class);
        target.rlOrderItem = Utils.findRequiredViewAsType(source, R.id.rl_order_item, "field 'rlOrderItem'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAdapter.OrderViewHolder target = this.target;
        // A second unbind call lands here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so that even a partly finished unbind counts as done.
        this.target = null;

        target.companyName = null;
        target.info1 = null;
        target.info2 = null;
        target.info3 = null;
        target.info4 = null;
        target.amountBefore = null;
        target.moneyCost = null;
        target.amountAfter = null;
    }
}
