/*
 * Binds the views of one order row to the public fields of an OrderListGytAdapter.PlanViewHolder,
 * and clears them again. The constructor looks up each id in the row view and assigns it to the
 * matching field, failing at once if a view is missing or has another type. unbind drops the
 * target reference first and then nulls the fields it lists, so calling it a second time throws
 * instead of clearing twice.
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

public class OrderListGytAdapter$PlanViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; while it is null the binding counts as already
     * released.
     */
    public OrderListGytAdapter.PlanViewHolder target;

    /**
     * The quoted field names appear only in the error raised for a missing or mistyped view, so
     * they point at the holder field that failed when the layout and the holder drift apart.
     */
    public OrderListGytAdapter$PlanViewHolder_ViewBinding(OrderListGytAdapter.PlanViewHolder target, View source) {
        this.target = target;

        target.tvFirstCarCode = Utils.findRequiredViewAsType(source, R.id.tv_first_car_code, "field 'tvFirstCarCode'", TextView.class);
        target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
        target.llCarcoodLayout = Utils.findRequiredViewAsType(source, R.id.ll_carcood_layout, "field 'llCarcoodLayout'", LinearLayout.class);
        target.tvPlanNumber = Utils.findRequiredViewAsType(source, R.id.tv_plan_number, "field 'tvPlanNumber'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
        target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
        target.rlAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
        // tvGoodsName and tvPathName are looked up as MarqueeText, so the layout must use that
        // view class for those ids or binding fails.
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", MarqueeText.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        // These two ids are camel-cased in the layout resources, unlike the rest; they must stay
        // spelled this way to match R.
        target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tvUnloadTime, "field 'tvUnloadTime'", TextView.class);
        target.tvUnload = Utils.findRequiredViewAsType(source, R.id.tvUnload, "field 'tvUnload'", TextView.class);
        target.tvPathName = Utils.findRequiredViewAsType(source, R.id.tv_path_name, "field 'tvPathName'", MarqueeText.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.rlGoodsmanageLayout = Utils.findRequiredViewAsType(source, R.id.rl_goodsmanage_layout, "field 'rlGoodsmanageLayout'", RelativeLayout.class);
        target.rlPlanItem = Utils.findRequiredViewAsType(source, R.id.rl_plan_item, "field 'rlPlanItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderListGytAdapter.PlanViewHolder target = this.target;
        // A second call finds target already null and stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFirstCarCode = null;
        target.tvCarCode = null;
        target.tvPlanNumber = null;
        target.tvOrderStatus = null;
        target.tvStartCity = null;
        target.tvEndCity = null;
        target.tvGoodsName = null;
        target.tvLoad = null;
        target.tvLoadTime = null;
        target.tvUnloadTime = null;
        target.tvUnload = null;
        target.tvPathName = null;
        target.tvDriver = null;
    }
}
