/*
 * Lists order plans as rows inflated from adapter_plan_item. Each row is filled from maps nested
 * in a SelfHashMap item, and taps are sent to a PlanClickListener. onCreateViewHolder creates a
 * PlanViewHolder bound by ButterKnife, and onBindViewHolder writes the text, colours and aligned
 * widths. onClick then calls one of the listener's callbacks based on the tapped view's id. The
 * planType value fixed in the constructor decides whether the price-list button appears. The
 * listener must be set before binding, because tags and click handlers are attached only when it
 * is non-null.
 */
package com.pridevex.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.view.AlignedTextView;
import com.pridevex.owner.common.view.MarqueeText;

import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * The adapter keeps this reference and indexes it by position; a null list gives no rows.
     */
    public List<SelfHashMap<String, Object>> data;
    public PlanClickListener clickListener;
    public LayoutInflater inflater;
    /**
     * Only the value 1 shows tvChangePriceList; every other value hides it on each bind.
     */
    public int planType;
    /**
     * Used to resolve the colour resources for the payment label.
     */
    public Context context;

    public PlanListAdapter(Context context, List<SelfHashMap<String, Object>> data, int planType) {
        this.context=context;
        this.data = data;
        this.planType = planType;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelfHashMap<String, Object> item = data.get(position);

        if (holder instanceof PlanViewHolder) {
            PlanViewHolder viewHolder = (PlanViewHolder) holder;
            SelfHashMap<String, Object> OrderRoute = item.getMap("OrderRoute");
            SelfHashMap<String, Object> OrderPlan = item.getMap("OrderPlan");
            SelfHashMap<String, Object> UnloadArea = item.getMap("unloadArea");
            SelfHashMap<String, Object> OrderLogistics = item.getMap("OrderLogistics");
            SelfHashMap<String, Object> OrderGoods = item.getMap("OrderGoods");
            SelfHashMap<String, Object> OrderFreight = item.getMap("OrderFreight");
            SelfHashMap<String, Object> Contract = item.getMap("Contract");
            SelfHashMap<String, Object> Status = item.getMap("Status");
            SelfHashMap<String, Object> OrderPay = item.getMap("OrderPay");

            // Each clickable view gets the same item map as its tag, so onClick can pass it to the
            // listener no matter which view was tapped.
            if (clickListener != null) {
                viewHolder.itemView.setTag(item);
                viewHolder.itemView.setOnClickListener(this);
                viewHolder.tvEditPlan.setTag(item);
                viewHolder.tvEditPlan.setOnClickListener(this);
                viewHolder.tvStatusPlan.setTag(item);
                viewHolder.tvStatusPlan.setOnClickListener(this);
                viewHolder.tvChangePrice.setTag(item);
                viewHolder.tvChangePrice.setOnClickListener(this);
                viewHolder.tvChangePriceList.setTag(item);
                viewHolder.tvChangePriceList.setOnClickListener(this);
            }

            // Visibility is set on every bind because a recycled holder still carries the state of
            // the row it showed before.
            viewHolder.tvEditPlan.setVisibility((View.VISIBLE));
            viewHolder.tvChangePrice.setVisibility((View.VISIBLE));
            viewHolder.tvChangePriceList.setVisibility(planType == 1 ? View.VISIBLE : View.GONE);
            // Added as-is after both amounts, with no empty check.
            String unit = OrderGoods.getAllString("goodsUnit");

            viewHolder.tvPlanNumber.setText(new StringBuilder("计划号：").append(OrderPlan.getAllString("orderCode")).toString());
            viewHolder.tvPathName.setText(new StringBuilder("").append(OrderRoute.getAllString("routeName")).toString());
            viewHolder.tvStartCity.setText(Contract.getAllString("saleName"));
            viewHolder.tvEndCity.setText(Contract.getAllString("purchaseName"));
            viewHolder.tvGoodsName.setText(new StringBuilder("货物 | ").append(OrderGoods.getAllString("goodsName")).toString());
            viewHolder.tvAllWeight.setText(new StringBuilder("余量").append(OrderPlan.getDoubleDecimalString("availableNum")).append(unit).toString());
            viewHolder.tvWaitWeight.setText(new StringBuilder("已发").append(OrderPlan.getDoubleDecimalString("totalSendnums")).append(unit).toString());
            viewHolder.tvPrice.setText(OrderFreight.getDoubleDecimalString("goodsUnitPrice"));
            // A totalStock of exactly -1 selects the first label and its colour. Any other value,
            // including 0, selects the second label and the other colour.
            if (OrderPlan.getDouble("totalStock") == -1D) {
                viewHolder.tvPayMent.setAlignedText("共享");
                viewHolder.tvPayMent.setTextColor(ContextCompat.getColor(context, R.color.color_EFAE30));
            } else {
                viewHolder.tvPayMent.setTextColor(ContextCompat.getColor(context, R.color.color_df7878));
                viewHolder.tvPayMent.setAlignedText("非共享");
            }
            // Both aligned views get the same width: the status name's length when it is longer
            // than 3, otherwise 3. For example, a five-character status gives both views width 5,
            // and a two-character status gives both width 3.
            if (Status.getAllString("statusName").length() > 3) {
                viewHolder.tvStatusPlan.setAlignedlenth(Status.getAllString("statusName").length());
                viewHolder.tvPayMent.setAlignedlenth(Status.getAllString("statusName").length());
            } else {
                viewHolder.tvStatusPlan.setAlignedlenth(3);
                viewHolder.tvPayMent.setAlignedlenth(3);
            }
            viewHolder.tvStatusPlan.setAlignedText(Status.getAllString("statusName"));
        }


    }

    @Override
    public void onClick(View view) {
        if (clickListener == null) {
            return;
        }

        // The tag is cast without a check. Every view that gets this handler in onBindViewHolder
        // has the item map as its tag.
        SelfHashMap<String, Object> tag = (SelfHashMap<String, Object>)view.getTag();
        // Chooses the callback by the id of the tapped view. The row itself is matched through the
        // id rl_plan_item.
        if (view.getId() == R.id.tv_edit_plan) {
            clickListener.onEditPlan(tag);
        } else if (view.getId() == R.id.rl_plan_item) {
            clickListener.onPlanItemClick(tag);
        }else if (view.getId() == R.id.tv_change_price) {
            clickListener.onChangePrice(tag);
        }else if (view.getId() == R.id.tv_change_price_list) {
            clickListener.onChangePriceList(tag);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row. viewType is not used, so
        // every plan row shares this layout.
        View view = inflater.inflate(R.layout.adapter_plan_item, parent, false);
        return new PlanViewHolder(view);
    }


    /**
     * ButterKnife.bind fills these fields through PlanListAdapter$PlanViewHolder_ViewBinding,
     * whose lookups must use the same ids as these annotations.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan_number)
        public TextView tvPlanNumber;
        @BindView(R.id.tv_status_plan)
        public AlignedTextView tvStatusPlan;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_edit_plan)
        public TextView tvEditPlan;
        @BindView(R.id.tv_change_price)
        public TextView tvChangePrice;
        @BindView(R.id.tv_change_price_list)
        public TextView tvChangePriceList;
        @BindView(R.id.tv_start_city)
        public TextView tvStartCity;
        @BindView(R.id.tv_end_city)
        public TextView tvEndCity;
        @BindView(R.id.tv_goods_name)
        public MarqueeText tvGoodsName;
        @BindView(R.id.tv_pathname)
        public MarqueeText tvPathName;
        @BindView(R.id.tv_allweight)
        public TextView tvAllWeight;
        @BindView(R.id.tv_waitweight)
        public TextView tvWaitWeight;
        @BindView(R.id.tv_payment)
        public AlignedTextView tvPayMent;
        @BindView(R.id.rl_address_layout)
        public RelativeLayout rlAddressLayout;
        @BindView(R.id.rl_send_status_layout)
        public RelativeLayout rlSendStatusLayout;
        @BindView(R.id.ll_button_layout2)
        public LinearLayout llButtonLayout2;

        public PlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Only stores the listener. Rows bound earlier keep their current tags and handlers until they
     * are bound again.
     */
    public void setOnRobClickListener(PlanClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Each callback receives the whole item map, which onClick reads from the tag of the clicked
     * view.
     */
    public interface PlanClickListener {
        void onEditPlan(SelfHashMap<String, Object> data);

        void onChangePriceList(SelfHashMap<String, Object> data);

        void onChangePrice(SelfHashMap<String, Object> data);

        void onPlanItemClick(SelfHashMap<String, Object> data);
    }


}
