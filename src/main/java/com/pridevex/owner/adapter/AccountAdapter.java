/*
 * A RecyclerView adapter that shows account transaction records, each a SelfHashMap holding nested
 * maps keyed by name. onCreateViewHolder inflates item_account_layout into an OrderViewHolder
 * whose views ButterKnife fills. onBindViewHolder reads the nested maps into those views, striking
 * through the balance before the transaction and signing the amount. The adapter is also its own
 * click listener for row views and ignores clicks until setOnRobClickListener supplies a listener.
 */
package com.pridevex.owner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridevex.owner.R;
import com.pridevex.owner.activity.AccountActivity.AccountOrderClickHandler;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.view.BoldTextView;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * Kept by reference from the constructor, so changes the caller makes show after a notify
     * call; a null list shows as zero rows.
     */
    public List<SelfHashMap<String, Object>> items;
    public LayoutInflater inflater;
    public OnOrderClickListener listener;

    public AccountAdapter(Context context, List<SelfHashMap<String, Object>> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is expected to carry the nested maps read below; the texts come from
        // getAllString on those maps.
        SelfHashMap<String, Object> map = items.get(position);
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            orderViewHolder.itemView.setOnClickListener(this);

            SelfHashMap<String, Object> carrier = map.getMap("LogisticsAccountRecord");
            SelfHashMap<String, Object> LogisticsAccount = map.getMap("LogisticsAccount");
            SelfHashMap<String, Object> status = map.getMap("Status");
            SelfHashMap<String, Object> taxSource = map.getMap("TaxSource");
            SelfHashMap<String, Object> dealType = map.getMap("DealType");

            // Joins the logistics name and the status name as "name(status)".
            orderViewHolder.companyName.setText(LogisticsAccount.getAllString("llogisticsName")+"("+status.getAllString("statusName")+")");
            orderViewHolder.info1.setText(new StringBuilder("交易流水 | ").append(carrier.getAllString("recodeCode")).toString());
            orderViewHolder.info2.setText(new StringBuilder("交易类型 | ").append(dealType.getAllString("dealName")).toString());
            orderViewHolder.info3.setText(new StringBuilder("操作人 | ").append(carrier.getAllString("userName")).toString());
            orderViewHolder.info4.setText(carrier.getAllString("createTime"));
            orderViewHolder.amountBefore.setText(new StringBuilder("交易前 ").append(carrier.getAllString("dealBeforeAmount")).toString());
            // setFlags replaces every paint flag with strike-through alone, so anti-aliasing is
            // switched back on in the next line.
            orderViewHolder.amountBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
            orderViewHolder.amountBefore.getPaint().setAntiAlias(true);// 设置画笔的锯齿效果
            orderViewHolder.amountAfter.setText(new StringBuilder("交易后 ").append(carrier.getAllString("dealAfterAmount")).toString());

            // dealType 7 or 8 gives "+", any other value gives "-"; for example, a dealAmount of
            // "50" shows as "+50" for type 8 and "-50" for type 3.
            String transaction = (carrier.getInteger("dealType")==7||carrier.getInteger("dealType")==8)? "+" : "-";

            orderViewHolder.moneyCost.setText(new StringBuilder(transaction).append(carrier.getAllString("dealAmount")).toString());
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener no click is handled.
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.rl_order_item:
                SelfHashMap<String, Object> tag = (SelfHashMap<String, Object>) view.getTag();
                // The cast requires the registered listener to be an AccountOrderClickHandler; any
                // other implementation throws ClassCastException here.
                AccountOrderClickHandler orderClickHandler = (AccountOrderClickHandler) listener;
                if (orderClickHandler == null) throw null;
                if (tag != null) {
                    SelfHashMap<String, Object> WaybillSettlement = tag.getMap("WaybillSettlement");
                }
                break;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.item_account_layout, parent, false);
        return new OrderViewHolder(view);
    }


    /**
     * An inner class whose public fields are filled by the generated
     * AccountAdapter$OrderViewHolder_ViewBinding.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orderNo)
        public TextView orderNo;
        @BindView(R.id.companyName)
        public BoldTextView companyName;

        @BindView(R.id.info1)
        public TextView info1;
        @BindView(R.id.info2)
        public TextView info2;
        @BindView(R.id.info3)
        public TextView info3;
        @BindView(R.id.info4)
        public TextView info4;
        @BindView(R.id.infoLayout)
        public ConstraintLayout infoLayout;

        @BindView(R.id.amountBefore)
        public TextView amountBefore;
        @BindView(R.id.moneyCost)
        public BoldTextView moneyCost;
        @BindView(R.id.amountAfter)
        public TextView amountAfter;

        @BindView(R.id.moneyUnit)
        public TextView moneyUnit;
        @BindView(R.id.rl_order_item)
        public ConstraintLayout rlOrderItem;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; every listed id must exist in
            // item_account_layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnOrderClickListener {
    }

    /**
     * The listener is read on each click, so setting it after rows are bound still takes effect.
     */
    public void setOnRobClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }


}
