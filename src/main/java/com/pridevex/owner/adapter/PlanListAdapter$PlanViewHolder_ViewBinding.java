/*
 * Finds each view of PlanListAdapter.PlanViewHolder in an inflated plan row, stores it in the
 * holder's public fields, and releases the references in unbind. Utils.findRequiredViewAsType
 * stops construction when an id is missing from the row or the view is of a different class, and
 * it quotes the field description in its message. A binding instance can be unbound only once; the
 * second call throws because the holder reference is already cleared.
 */
package com.pridevex.owner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.AlignedTextView;
import com.pridevex.owner.common.view.MarqueeText;

public class PlanListAdapter$PlanViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its being null is what makes a repeated unbind
     * throw.
     */
    public PlanListAdapter.PlanViewHolder holder;

    /**
     * All sixteen lookups search the subtree of the passed row view, so every one of these ids
     * must exist in the plan row layout.
     */
    public PlanListAdapter$PlanViewHolder_ViewBinding(PlanListAdapter.PlanViewHolder planViewHolder, View view) {
        this.holder = planViewHolder;
        planViewHolder.tvPlanNumber = Utils.findRequiredViewAsType(view, R.id.tv_plan_number, "field 'tvPlanNumber'", TextView.class);
        planViewHolder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // tvPayMent and tvStatusPlan must be AlignedTextView, because PlanListAdapter calls
        // setAlignedText and setAlignedlenth on both of them.
        planViewHolder.tvPayMent = Utils.findRequiredViewAsType(view, R.id.tv_payment, "field 'tvPayMent'", AlignedTextView.class);
        planViewHolder.tvPathName = Utils.findRequiredViewAsType(view, R.id.tv_pathname, "field 'tvPathName'", MarqueeText.class);
        planViewHolder.tvStartCity = Utils.findRequiredViewAsType(view, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
        planViewHolder.tvEndCity = Utils.findRequiredViewAsType(view, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
        planViewHolder.tvStatusPlan = Utils.findRequiredViewAsType(view, R.id.tv_status_plan, "field 'tvStatusPlan'", AlignedTextView.class);
        planViewHolder.rlAddressLayout = Utils.findRequiredViewAsType(view, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
        planViewHolder.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'tvGoodsName'", MarqueeText.class);
        planViewHolder.tvAllWeight = Utils.findRequiredViewAsType(view, R.id.tv_allweight, "field 'tvAllWeight'", TextView.class);
        planViewHolder.tvWaitWeight = Utils.findRequiredViewAsType(view, R.id.tv_waitweight, "field 'tvWaitWeight'", TextView.class);
        planViewHolder.rlSendStatusLayout = Utils.findRequiredViewAsType(view, R.id.rl_send_status_layout, "field 'rlSendStatusLayout'", RelativeLayout.class);
        planViewHolder.tvEditPlan = Utils.findRequiredViewAsType(view, R.id.tv_edit_plan, "field 'tvEditPlan'", TextView.class);
        planViewHolder.tvChangePrice = Utils.findRequiredViewAsType(view, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
        planViewHolder.tvChangePriceList = Utils.findRequiredViewAsType(view, R.id.tv_change_price_list, "field 'tvChangePriceList'", TextView.class);
        planViewHolder.llButtonLayout2 = Utils.findRequiredViewAsType(view, R.id.ll_button_layout2, "field 'llButtonLayout2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the holder into a local and clears the field before nulling the views, so any
        // later call finds null and throws.
        PlanListAdapter.PlanViewHolder planViewHolder = this.holder;
        if (planViewHolder != null) {
            this.holder = null;
            planViewHolder.tvPlanNumber = null;
            planViewHolder.tvPrice = null;
            planViewHolder.tvPayMent = null;
            planViewHolder.tvPathName = null;
            planViewHolder.tvStartCity = null;
            planViewHolder.tvEndCity = null;
            planViewHolder.tvStatusPlan = null;
            planViewHolder.tvGoodsName = null;
            planViewHolder.tvAllWeight = null;
            planViewHolder.tvWaitWeight = null;
            planViewHolder.tvEditPlan = null;
            planViewHolder.tvChangePrice = null;
            planViewHolder.tvChangePriceList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
