/*
 * Shows a list of waybill records in a RecyclerView, each record a SelfHashMap with nested
 * "SourceOrder", "Waybill" and "WaybillStatus" maps. There is one row type: onCreateViewHolder
 * inflates it, the view holder binds its views, and onBindViewHolder fills plan number, plate,
 * driver, route, loading and unloading companies, goods and the loaded or unloaded amounts. The
 * status text shows only when displayMode is 3. When a click listener is set, each row root is
 * tagged with its record and clicks go through onClick, which chooses the callback by view id.
 */
package com.pridevex.owner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridevex.owner.R;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.view.MarqueeText;

import java.util.List;

public class OrderListGytAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public LayoutInflater inflater;
    public OnRobClickListener robClickListener;
    /**
     * Held by reference; null is treated as an empty list.
     */
    public  List<SelfHashMap<String, Object>> orders;
    /**
     * Only the value 3 is checked; any other value leaves the status view blank.
     */
    public int displayMode;

    public OrderListGytAdapter(Context context, List<SelfHashMap<String, Object>> orders, int displayMode) {
        this.orders = orders;
        this.displayMode = displayMode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelfHashMap<String, Object> timeMap = orders.get(position);
        // Always true, since onCreateViewHolder creates only PlanViewHolder; other holders would
        // be left unbound.
        if (holder instanceof PlanViewHolder) {
            PlanViewHolder viewholder = (PlanViewHolder) holder;
            SelfHashMap<String, Object> order = timeMap.getMap("SourceOrder");
            SelfHashMap<String, Object> waybill = timeMap.getMap("Waybill");
            SelfHashMap<String, Object> status = timeMap.getMap("WaybillStatus");
            // Without a listener, rows are neither tagged nor clickable.
            if (robClickListener != null) {
                viewholder.itemView.setTag(timeMap);
                viewholder.itemView.setOnClickListener(this);
            }

            // Falls back to "" so a missing unit is not appended as literal text.
            String goodsUnit = TextUtils.isEmpty(waybill.getAllString("goodsUnit")) ? "" : waybill.getAllString("goodsUnit");//单位
            // 计划单号
            viewholder.tvPlanNumber.setText("" + waybill.getAllString("billCode"));

            // truckCode is split across two views: its first character goes to tvFirstCarCode and
            // the rest to tvCarCode, e.g. "AB123" gives "A" and "B123". An empty truckCode (no
            // truck yet) leaves both empty.
            String truckCode = waybill.getAllString("truckCode");
            viewholder.tvCarCode.setText(TextUtil.plateNumber(truckCode));
            viewholder.tvFirstCarCode.setText(TextUtil.plateProvince(truckCode));
            // With name "X" and phone "123" the line reads "驾驶员 | X 123".
            viewholder.tvDriver.setText("驾驶员 | " + waybill.getAllString("driverName") + " " + waybill.getAllString("driverTel"));
            viewholder.tvPathName.setText(waybill.getAllString("routeName"));
            viewholder.tvStartCity.setText(order.getAllString("loadingCompany"));
            viewholder.tvEndCity.setText(order.getAllString("unloadCompany"));
            viewholder.tvGoodsName.setText("货物 | " + waybill.getAllString("goodName"));
            // Set on every bind, including to "", so a recycled row never keeps an earlier status.
            String statuName = displayMode == 3 ? status.getAllString("statusName") : "";
            viewholder.tvOrderStatus.setText(statuName);
            // If loadNums formats as "20" and goodsUnit is "t", the text is "已装20t"; the amount
            // row is shown only when loadTime is non-empty, not when the amount is non-zero.
            viewholder.tvLoad.setText("已装" + waybill.getDoubleDecimalString("loadNums") + goodsUnit);
            // Both branches set visibility explicitly, so a recycled row hidden for one record
            // shows again for the next.
            viewholder.tvLoad.setVisibility(TextUtils.isEmpty(waybill.getAllString("loadTime")) ? View.GONE : View.VISIBLE);
            viewholder.tvLoadTime.setText("| " + waybill.getAllString("loadTime"));
            viewholder.tvLoadTime.setVisibility(TextUtils.isEmpty(waybill.getAllString("loadTime")) ? View.GONE : View.VISIBLE);
            viewholder.tvUnload.setText("已卸" + waybill.getDoubleDecimalString("unloadNums") + goodsUnit);
            // Unloading follows the same rule as loading, keyed on unloadTime.
            viewholder.tvUnload.setVisibility(TextUtils.isEmpty(waybill.getAllString("unloadTime")) ? View.GONE : View.VISIBLE);
            viewholder.tvUnloadTime.setText("| " + waybill.getAllString("unloadTime"));
            viewholder.tvUnloadTime.setVisibility(TextUtils.isEmpty(waybill.getAllString("unloadTime")) ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used whatever viewType is passed.
        View view = inflater.inflate(R.layout.adapter_order_item, parent, false);
        PlanViewHolder holder = new PlanViewHolder(view);
        return holder;
    }




    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Guards against clicks that arrive after the listener was removed.
        if (robClickListener == null) return;
        SelfHashMap<String, Object> timeMap = (SelfHashMap<String, Object>)v.getTag();
        // The id decides the callback; a view whose id matches neither branch is ignored.
        if (v.getId() ==  R.id.tv_edit_plan) {
            robClickListener.editClickCallback(timeMap);
        } else if (v.getId() ==  R.id.rl_plan_item) {
            robClickListener.itemClickCallback(timeMap);
        }
    }

    public interface OnRobClickListener {
        //是否编辑计划
        void editClickCallback(SelfHashMap<String, Object> timeMap);
        //条目点击事件
        void itemClickCallback(SelfHashMap<String, Object> timeMap);

    }

    /**
     * Only rows bound after this call are wired; rows already on screen need to be bound again to
     * pick up the listener.
     */
    public void setOnRobClickListener(OnRobClickListener robClickListener) {
        this.robClickListener = robClickListener;
    }

    /**
     * Non-static inner class, so each holder references this adapter; its fields are filled by
     * ButterKnife.bind through the generated binding class.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first_car_code)
        public TextView tvFirstCarCode;//车头
        @BindView(R.id.tv_car_code)
        public TextView tvCarCode;//车头
        @BindView(R.id.tv_plan_number)
        public TextView tvPlanNumber;//计划单号
        @BindView(R.id.tv_order_status)
        public TextView tvOrderStatus;//订单状态
        @BindView(R.id.tv_start_city)
        public TextView tvStartCity;//装货厂
        @BindView(R.id.tv_end_city)
        public TextView tvEndCity;//卸货厂
        @BindView(R.id.tv_goods_name)
        public MarqueeText tvGoodsName;//货物
        @BindView(R.id.tv_load)
        public TextView tvLoad;//已装
        @BindView(R.id.tv_load_time)
        public TextView tvLoadTime;//已装时间
        @BindView(R.id.tvUnloadTime)
        public TextView tvUnloadTime;//已卸时间
        @BindView(R.id.tvUnload)
        public TextView tvUnload;//已卸
        @BindView(R.id.tv_path_name)
        public MarqueeText tvPathName;//线路
        @BindView(R.id.tv_driver)
        public TextView tvDriver;//司机
        @BindView(R.id.tv_price)
        public TextView tvPrice;//运费
        @BindView(R.id.rl_address_layout)
        public RelativeLayout rlAddressLayout;
        @BindView(R.id.rl_goodsmanage_layout)
        public RelativeLayout rlGoodsmanageLayout;
        @BindView(R.id.ll_carcood_layout)
        public LinearLayout llCarcoodLayout;
        @BindView(R.id.rl_plan_item)
        public RelativeLayout rlPlanItem;

        public PlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
