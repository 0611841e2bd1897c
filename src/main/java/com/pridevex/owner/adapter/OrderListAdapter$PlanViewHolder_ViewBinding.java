/*
 * Looks up each view that OrderListAdapter.PlanViewHolder exposes inside an inflated row, assigns
 * it to the holder's public field, and lets unbind release those references later. The constructor
 * runs all lookups at once. Utils.findRequiredViewAsType stops construction when an id is missing
 * from the row or the view is not of the requested class, and it uses the quoted field description
 * in its message. An instance can be unbound only once: the stored holder is cleared first, so a
 * second call reaches the IllegalStateException.
 */
package com.pridevex.owner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridevex.owner.R;
import com.pridevex.owner.common.view.MarqueeText;

public class OrderListAdapter$PlanViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind detects that it
     * already ran.
     */
    public OrderListAdapter.PlanViewHolder holder;

    /**
     * Every lookup searches the subtree of the passed row view, so all eighteen ids below must
     * exist in the row's layout.
     */
    public OrderListAdapter$PlanViewHolder_ViewBinding(OrderListAdapter.PlanViewHolder planViewHolder, View view) {
        this.holder = planViewHolder;
        planViewHolder.tvFirstCarCode = Utils.findRequiredViewAsType(view, R.id.tv_firstcarcode, "field 'tvFirstCarCode'", TextView.class);
        planViewHolder.tvCarCode = Utils.findRequiredViewAsType(view, R.id.tv_carcood, "field 'tvCarCode'", TextView.class);
        planViewHolder.llCarcoodLayout = Utils.findRequiredViewAsType(view, R.id.ll_carcood_layout, "field 'llCarcoodLayout'", LinearLayout.class);
        planViewHolder.tvPlanNumber = Utils.findRequiredViewAsType(view, R.id.tv_plan_number, "field 'tvPlanNumber'", TextView.class);
        // This view is found by a raw numeric id instead of an R.id constant. The holder's
        // @BindView uses the same number for this field, so both places must change together.
        // tvDriver and tvPrice work the same way.
        planViewHolder.tvOrderStatus = Utils.findRequiredViewAsType(view, 2131297520, "field 'tvOrderStatus'", TextView.class);
        planViewHolder.tvStartCity = Utils.findRequiredViewAsType(view, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
        planViewHolder.tvEndCity = Utils.findRequiredViewAsType(view, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
        planViewHolder.rlAddressLayout = Utils.findRequiredViewAsType(view, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
        // tvGoodsName and tvPathName are requested as MarqueeText, so the views at these ids must
        // be that class or a subclass of it.
        planViewHolder.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'tvGoodsName'", MarqueeText.class);
        planViewHolder.tvLoad = Utils.findRequiredViewAsType(view, R.id.tvLoad, "field 'tvLoad'", TextView.class);
        planViewHolder.tvLoadTime = Utils.findRequiredViewAsType(view, R.id.tvLoadTime, "field 'tvLoadTime'", TextView.class);
        planViewHolder.tvUnloadTime = Utils.findRequiredViewAsType(view, R.id.tvUnloadTime, "field 'tvUnloadTime'", TextView.class);
        planViewHolder.tvUnload = Utils.findRequiredViewAsType(view, R.id.tvUnload, "field 'tvUnload'", TextView.class);
        planViewHolder.tvPathName = Utils.findRequiredViewAsType(view, R.id.tv_pathname, "field 'tvPathName'", MarqueeText.class);
        planViewHolder.tvDriver = Utils.findRequiredViewAsType(view, 2131297479, "field 'tvDriver'", TextView.class);
        planViewHolder.tvPrice = Utils.findRequiredViewAsType(view, 2131297526, "field 'tvPrice'", TextView.class);
        planViewHolder.rlGoodsmanageLayout = Utils.findRequiredViewAsType(view, R.id.rl_goodsmanage_layout, "field 'rlGoodsmanageLayout'", RelativeLayout.class);
        planViewHolder.rlPlanItem = Utils.findRequiredViewAsType(view, R.id.rl_plan_item, "field 'rlPlanItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the holder to a local so the field can be cleared before the holder's views are
        // nulled.
        OrderListAdapter.PlanViewHolder planViewHolder = this.holder;
        if (planViewHolder != null) {
            this.holder = null;
            planViewHolder.tvFirstCarCode = null;
            planViewHolder.tvCarCode = null;
            planViewHolder.tvPlanNumber = null;
            planViewHolder.tvStartCity = null;
            planViewHolder.tvEndCity = null;
            planViewHolder.tvGoodsName = null;
            planViewHolder.tvLoad = null;
            planViewHolder.tvLoadTime = null;
            planViewHolder.tvUnloadTime = null;
            planViewHolder.tvUnload = null;
            planViewHolder.tvPathName = null;
            planViewHolder.tvDriver = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
