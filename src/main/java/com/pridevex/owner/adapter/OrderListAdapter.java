/*
 * Shows a list of order records as rows inflated from adapter_order_item and fills them from the
 * Waybill and Contract maps nested in each SelfHashMap item. onCreateViewHolder builds a
 * PlanViewHolder whose views ButterKnife binds, and onBindViewHolder copies values into those
 * views. A click on a row comes back to onClick through the adapter itself. There, the row's map
 * is read from the view tag and passed to OrderDetailsActivity as JSON. The click listener must be
 * set before rows are bound, because a row gets its tag and click handler only when the listener
 * is non-null.
 */
package com.pridevex.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.pridevex.owner.activity.OrderDetailsActivity;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.view.MarqueeText;
import com.pridevex.owner.fragment.FaceOrderFragment$OrderClickHandler;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * The adapter keeps this reference and indexes it by position, so changes to the list appear
     * only after the caller notifies the adapter.
     */
    public List<SelfHashMap<String, Object>> data;
    /**
     * onClick casts this value to FaceOrderFragment$OrderClickHandler to reach the owning
     * fragment's activity, so a row click needs the listener to be of that class.
     */
    public OrderClickListener clickListener;
    public LayoutInflater inflater;

    /**
     * The inflater is created once from the context and reused for every row.
     */
    public OrderListAdapter(Context context, List<SelfHashMap<String, Object>> data, int planType) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Waybill and Contract are used below with no null check, so every item is expected to
        // carry both maps.
        SelfHashMap<String, Object> item = data.get(position);

        if (holder instanceof PlanViewHolder) {
            PlanViewHolder viewHolder = (PlanViewHolder) holder;
            SelfHashMap<String, Object> OrderRoute = item.getMap("OrderRoute");
            SelfHashMap<String, Object> OrderPlan = item.getMap("OrderPlan");
            SelfHashMap<String, Object> LoadArea = item.getMap("LoadArea");
            SelfHashMap<String, Object> UnloadArea = item.getMap("UnloadArea");
            SelfHashMap<String, Object> Logistics = item.getMap("Logistics");
            SelfHashMap<String, Object> Contract = item.getMap("Contract");
            SelfHashMap<String, Object> Waybill = item.getMap("Waybill");
            SelfHashMap<String, Object> ParentOrderPlan = item.getMap("ParentOrderPlan");

            if (clickListener != null) {

                // The tag carries the whole item map so onClick can recover it. Holders are
                // reused, so the tag is set again on each bind.
                viewHolder.itemView.setTag(item);
                viewHolder.itemView.setOnClickListener(this);
            }

            // The unit is added after both amounts. If goodsUnit is empty or missing, the number
            // appears with no suffix.
            String unit="";
            if (!TextUtils.isEmpty(Waybill.getAllString("goodsUnit"))){
                unit = Waybill.getAllString("goodsUnit");
            }

            viewHolder.tvPlanNumber.setText(new StringBuilder("").append(Waybill.getAllString("billCode")).toString());
            // truckCode is split into its first character and the rest. A seven-character code
            // shows as 1 + 6 characters. An empty code (no truck yet) leaves both empty.
            String truckCode = Waybill.getAllString("truckCode");
            viewHolder.tvCarCode.setText(TextUtil.plateNumber(truckCode));
            viewHolder.tvFirstCarCode.setText(TextUtil.plateProvince(truckCode));
            viewHolder.tvDriver.setText(new StringBuilder("驾驶员 | ").append(Waybill.getAllString("driverName")).append(" ").append(Waybill.getAllString("driverTel")).toString());
            viewHolder.tvPathName.setText(Waybill.getAllString("routeName"));
            viewHolder.tvStartCity.setText(Contract.getAllString("saleName"));
            viewHolder.tvEndCity.setText(Contract.getAllString("purchaseName"));
            viewHolder.tvGoodsName.setText(new StringBuilder("货物 | ").append(Waybill.getAllString("goodsName")).toString());
            viewHolder.tvLoad.setText(new StringBuilder("已装").append(Waybill.getDoubleDecimalString("loadNums")).append(unit).toString());
            // The load amount and the load time are shown or hidden together, both based on
            // loadTime, so an amount without a load time stays hidden. TextUtils.isEmpty treats
            // null and an empty string the same way.
            viewHolder.tvLoad.setVisibility(TextUtils.isEmpty(Waybill.getAllString("loadTime")) ? View.GONE : View.VISIBLE);
            viewHolder.tvLoadTime.setText(new StringBuilder("| ").append(Waybill.getAllString("loadTime")).toString());
            viewHolder.tvLoadTime.setVisibility(TextUtils.isEmpty(Waybill.getAllString("loadTime")) ? View.GONE : View.VISIBLE);
            viewHolder.tvUnload.setText(new StringBuilder("已卸").append(Waybill.getDoubleDecimalString("unloadNums")).append(unit).toString());
            // The unload amount and time follow the same rule, based on unloadTime.
            viewHolder.tvUnload.setVisibility(TextUtils.isEmpty(Waybill.getAllString("unloadTime")) ? View.GONE : View.VISIBLE);
            viewHolder.tvUnloadTime.setText(new StringBuilder("| ").append(Waybill.getAllString("unloadTime")).toString());
            viewHolder.tvUnloadTime.setVisibility(TextUtils.isEmpty(Waybill.getAllString("unloadTime")) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (clickListener == null) {
            return;
        }

        SelfHashMap<String, Object> tag = (SelfHashMap<String, Object>)view.getTag();
        // The click handler is registered on the row's itemView. Details open only when the
        // clicked view's id is rl_plan_item, and any other id that matches no branch does nothing.
        if (view.getId() == R.id.tv_edit_plan) {
            // The edit button needs no handling here.
        } else if (view.getId() == R.id.rl_plan_item) {
            // Open the order details from the activity of the fragment that owns the listener
            Activity activity = ((FaceOrderFragment$OrderClickHandler) clickListener).this$0.getActivity();
            // Converts the row's map to a string with Convert.toJson and sends it under the extra
            // key "data".
            String json = Convert.toJson(tag);
            Intent intent = new Intent(activity, OrderDetailsActivity.class);
            intent.putExtra("data", json);
            activity.startActivity(intent);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself. viewType is ignored, so
        // every row uses this one layout.
        View view = inflater.inflate(R.layout.adapter_order_item, parent, false);
        return new PlanViewHolder(view);
    }


    /**
     * ButterKnife.bind fills these annotated fields through
     * OrderListAdapter$PlanViewHolder_ViewBinding, whose lookups must match the ids given here.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_firstcarcode)
        public TextView tvFirstCarCode;
        @BindView(R.id.tv_carcood)
        public TextView tvCarCode;
        @BindView(R.id.tv_plan_number)
        public TextView tvPlanNumber;
        @BindView(R.id.tv_start_city)
        public TextView tvStartCity;
        @BindView(R.id.tv_end_city)
        public TextView tvEndCity;
        @BindView(R.id.tv_goods_name)
        public MarqueeText tvGoodsName;
        @BindView(R.id.tvLoad)
        public TextView tvLoad;
        @BindView(R.id.tvLoadTime)
        public TextView tvLoadTime;
        @BindView(R.id.tvUnloadTime)
        public TextView tvUnloadTime;
        @BindView(R.id.tvUnload)
        public TextView tvUnload;
        @BindView(R.id.tv_pathname)
        public MarqueeText tvPathName;
        @BindView(2131297479)
        public TextView tvDriver;
        @BindView(2131297526)
        public TextView tvPrice;
        @BindView(2131297520)
        public TextView tvOrderStatus;
        @BindView(R.id.ll_carcood_layout)
        public LinearLayout llCarcoodLayout;
        @BindView(R.id.rl_address_layout)
        public RelativeLayout rlAddressLayout;
        @BindView(R.id.rl_goodsmanage_layout)
        public RelativeLayout rlGoodsmanageLayout;
        @BindView(R.id.rl_plan_item)
        public RelativeLayout rlPlanItem;

        public PlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Only stores the listener. Rows that are already bound keep their current click setup until
     * they are bound again, so set the listener before the list is shown.
     */
    public void setOnRobClickListener(OrderClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Declares no methods; onClick uses it only as a value to cast to the fragment's handler.
     */
    public interface OrderClickListener {
    }


}
