/*
 * Wires the views of one plan list row into the fields of PlanListGytAdapter.PlanViewHolder and
 * later releases them. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor. It looks up each view by its id inside the row view and assigns it to the matching
 * holder field. unbind drops the link to the holder and clears the holder's text view fields, and
 * it can succeed only once per binding.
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

public class PlanListGytAdapter$PlanViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a second call to unbind is
     * detected.
     */
    public PlanListGytAdapter.PlanViewHolder target;

    public PlanListGytAdapter$PlanViewHolder_ViewBinding(PlanListGytAdapter.PlanViewHolder target, View source) {
        this.target = target;
        // Each lookup is required. If the row layout lacks the id, or the view there is not of the
        // given class, Butterknife throws and names the quoted field in the error. A layout change
        // therefore shows up as a failure when the row is created, not as a null field later.
        target.tvPlanNumber = Utils.findRequiredViewAsType(source, R.id.tv_plan_number, "field 'tvPlanNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPayMent = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayMent'", AlignedTextView.class);
        target.tvPathName = Utils.findRequiredViewAsType(source, R.id.tv_path_name, "field 'tvPathName'", MarqueeText.class);
        target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
        target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
        target.tvStatusPlan = Utils.findRequiredViewAsType(source, R.id.tv_status_plan, "field 'tvStatusPlan'", AlignedTextView.class);
        target.rlAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", MarqueeText.class);
        target.tvAllWeight = Utils.findRequiredViewAsType(source, R.id.tv_all_weight, "field 'tvAllWeight'", TextView.class);
        target.tvWaitWeight = Utils.findRequiredViewAsType(source, R.id.tv_wait_weight, "field 'tvWaitWeight'", TextView.class);
        target.rlSendStatusLayout = Utils.findRequiredViewAsType(source, R.id.rl_send_status_layout, "field 'rlSendStatusLayout'", RelativeLayout.class);
        target.tvEditPlan = Utils.findRequiredViewAsType(source, R.id.tv_edit_plan, "field 'tvEditPlan'", TextView.class);
        target.tvChangePrice = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
        target.tvChangePriceList = Utils.findRequiredViewAsType(source, R.id.tv_change_price_list, "field 'tvChangePriceList'", TextView.class);
        target.llButtonLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_button_layout2, "field 'llButtonLayout2'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PlanListGytAdapter.PlanViewHolder holder = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so this binding no longer refers to the holder once unbind returns.
        this.target = null;
        holder.tvPlanNumber = null;
        holder.tvPrice = null;
        holder.tvPayMent = null;
        holder.tvPathName = null;
        holder.tvStartCity = null;
        holder.tvEndCity = null;
        holder.tvStatusPlan = null;
        holder.tvGoodsName = null;
        holder.tvAllWeight = null;
        holder.tvWaitWeight = null;
        holder.tvEditPlan = null;
        holder.tvChangePrice = null;
        holder.tvChangePriceList = null;
    }
}
