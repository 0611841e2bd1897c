/*
 * Shows a list of plans in a RecyclerView, one row per map in items, and reports taps on a row or
 * its buttons to a PlanClickListener. onCreateViewHolder inflates one row layout whose views are
 * bound through ButterKnife. onBindViewHolder pulls the nested SourceOrder, goodsUnit and
 * OrderStatus maps out of the row's map and fills the texts from them. The row's map is stored as
 * the tag of each clickable view, so onClick, which serves every row, can hand the right map to
 * the listener.
 */
package com.pridevex.owner.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.util.TextUtil;
import com.pridevex.owner.common.view.AlignedTextView;
import com.pridevex.owner.common.view.MarqueeText;

import java.util.List;

public class PlanListGytAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context context;
    public List<SelfHashMap<String, Object>> items;
    public LayoutInflater inflater;
    public PlanClickListener listener;
    /**
     * Only the value 1 makes the change-price-list button visible in each row.
     */
    public int listType;

    public PlanListGytAdapter(Context context, List<SelfHashMap<String, Object>> items, int listType) {
        this.context = context;
        this.items = items;
        this.listType = listType;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {
        SelfHashMap<String, Object> item = items.get(position);
        if (holder_ instanceof PlanViewHolder) {
            PlanViewHolder holder = (PlanViewHolder) holder_;
            SelfHashMap<String, Object> sourceOrder = item.getMap("SourceOrder");
            SelfHashMap<String, Object> goodsUnit = item.getMap("goodsUnit");
            SelfHashMap<String, Object> orderStatus = item.getMap("OrderStatus");
            // With no listener, a row gets no click handlers at all. Rows bound before
            // setOnRobClickListener stay unclickable until they are bound again, for example after
            // a data change notification.
            if (null != listener) {
                // Tags are rewritten on every bind because recycled holders move between rows. A
                // stale tag would send another row's map to the listener.
                holder.itemView.setTag(item);
                holder.itemView.setOnClickListener(this);

                holder.tvEditPlan.setTag(item);
                holder.tvEditPlan.setOnClickListener(this);
                holder.tvStatusPlan.setTag(item);
                holder.tvStatusPlan.setOnClickListener(this);
                holder.tvChangePrice.setTag(item);
                holder.tvChangePrice.setOnClickListener(this);
                holder.tvChangePriceList.setTag(item);
                holder.tvChangePriceList.setOnClickListener(this);
            }
            // Visibility is set on every bind because a recycled row keeps whatever state its
            // previous row left behind.
            holder.tvEditPlan.setVisibility(View.VISIBLE);
            holder.tvChangePrice.setVisibility(View.VISIBLE);
            holder.tvChangePriceList.setVisibility(listType == 1 ? View.VISIBLE : View.GONE);
            //余量 (剩余总量 - 已发)
            String unitName = goodsUnit.getAllString("unitName");
            holder.tvPlanNumber.setText(new StringBuilder("计划号：").append(sourceOrder.getAllString("orderCode")).toString());
            holder.tvPathName.setText(new StringBuilder("").append(sourceOrder.getAllString("routeName")).toString());
            holder.tvStartCity.setText(sourceOrder.getAllString("loadingCompany"));
            holder.tvEndCity.setText(sourceOrder.getAllString("unloadCompany"));
            holder.tvGoodsName.setText(new StringBuilder("货物 | ").append(sourceOrder.getAllString("goodsName")).toString());
            // The remaining amount is total stock minus the amount already sent. For example,
            // totalStock 100 and totalSendnums 30 show 余量70 and 已发30, each followed by the unit
            // name from goodsUnit.
            Double totalSendnums = sourceOrder.getDouble("totalSendnums");
            double allWeight = sourceOrder.getDouble("totalStock") - totalSendnums;
            holder.tvAllWeight.setText(new StringBuilder("余量").append(TextUtil.getDouble(allWeight)).append(unitName).toString());
            holder.tvWaitWeight.setText(new StringBuilder("已发").append(TextUtil.getDouble(totalSendnums)).append(unitName).toString());
            holder.tvPrice.setText(sourceOrder.getDoubleDecimalString("unitPrice"));
            // A totalStock of exactly -1 marks the plan as shared (共享) in one color. Any other
            // value shows non-shared (非共享) in another color.
            if (sourceOrder.getDouble("totalStock") == -1) {
                holder.tvPayMent.setAlignedText("共享");
                holder.tvPayMent.setTextColor(ContextCompat.getColor(context, R.color.color_EFAE30));
            } else {
                holder.tvPayMent.setTextColor(ContextCompat.getColor(context, R.color.color_df7878));
                holder.tvPayMent.setAlignedText("非共享");
            }

            // The status and the shared label get the same aligned length so the two line up. That
            // length is the status name's length, but never less than 3: 已完成 gives 3, and a
            // five-character status gives 5.
            if (orderStatus.getAllString("statusName").length() > 3) {
                holder.tvStatusPlan.setAlignedlenth(orderStatus.getAllString("statusName").length());
                holder.tvPayMent.setAlignedlenth(orderStatus.getAllString("statusName").length());
            } else {
                holder.tvStatusPlan.setAlignedlenth(3);
                holder.tvPayMent.setAlignedlenth(3);
            }
            holder.tvStatusPlan.setAlignedText(orderStatus.getAllString("statusName"));
        }

    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        // The tag is the row map stored during binding, and each branch forwards it according to
        // the id of the tapped view.
        SelfHashMap<String, Object> item = (SelfHashMap<String, Object>) view.getTag();

        if (view.getId() == R.id.tv_edit_plan) {
            listener.onEditPlan(item);
        } else if (view.getId() == R.id.rl_plan_item) {
            listener.onPlanItemClick(item);
        } else if (view.getId() == R.id.tv_change_price) {
            listener.onChangePrice(item);
        } else if (view.getId() == R.id.tv_change_price_list) {
            listener.onChangePriceList(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. viewType is
        // ignored, since every row uses this one layout.
        View itemView = inflater.inflate(R.layout.adapter_plan_item, parent, false);
        return new PlanViewHolder(itemView);
    }

    /**
     * Non-static, so each holder belongs to an adapter instance. The generated ButterKnife binding
     * class fills the annotated fields.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan_number)
        public TextView tvPlanNumber;   //计划号
        @BindView(R.id.tv_price)
        public TextView tvPrice;        //单价
        @BindView(R.id.tv_payment)
        public AlignedTextView tvPayMent;        //是否共享
        @BindView(R.id.tv_path_name)
        public MarqueeText tvPathName;     //路线名称
        @BindView(R.id.tv_start_city)
        public TextView tvStartCity;    //装货地
        @BindView(R.id.tv_end_city)
        public TextView tvEndCity;      //卸货地
        @BindView(R.id.tv_status_plan)
        public AlignedTextView tvStatusPlan;      //状态
        @BindView(R.id.rl_address_layout)
        public RelativeLayout rlAddressLayout;      //地址布局
        @BindView(R.id.tv_goods_name)
        public MarqueeText tvGoodsName;    //货品名称
        @BindView(R.id.tv_all_weight)
        public TextView tvAllWeight;    //余量
        @BindView(R.id.tv_wait_weight)
        public TextView tvWaitWeight;   //已发货量
        @BindView(R.id.rl_send_status_layout)
        public RelativeLayout rlSendStatusLayout;      //已发量 即 发货状态布局

        @BindView(R.id.tv_edit_plan)
        public TextView tvEditPlan;      //编辑计划
        @BindView(R.id.tv_change_price)
        public TextView tvChangePrice;      //修改运价
        @BindView(R.id.tv_change_price_list)
        public TextView tvChangePriceList;      //修改完的运价列表
        @BindView(R.id.ll_button_layout2)
        public LinearLayout llButtonLayout2;      //底部按钮2

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields are filled here, once per holder, so binding a row later only has to set
            // data.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. It should be set before rows are bound, because click
     * handlers are attached only during binding.
     */
    public void setOnRobClickListener(PlanClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the whole row map, including its nested SourceOrder, goodsUnit and
     * OrderStatus maps.
     */
    public interface PlanClickListener {
        void onEditPlan(SelfHashMap<String, Object> item);

        void onChangePrice(SelfHashMap<String, Object> item);

        void onChangePriceList(SelfHashMap<String, Object> item);
        
        void onPlanItemClick(SelfHashMap<String, Object> item);
    }
}
