/*
 * Shows a list of address records in a RecyclerView, each record a SelfHashMap with a nested
 * "Address" map. onCreateViewHolder inflates one row layout and the view holder binds its views;
 * onBindViewHolder then writes the contact name, contact with phone, and detail address. When a
 * listener is set, binding tags the delete button, edit button and row root with the record and
 * routes their clicks through this adapter's onClick, which picks the callback by the clicked
 * view's id. The listener must be set before rows bind, since rows bound earlier get no click
 * handler until they are bound again.
 */
package com.pridevex.owner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.util.ImageGlideUtil;
import com.pridevex.owner.common.view.BoldTextView;

import java.util.List;

// 地址管理适配器
public class NewAddressListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Held by reference, not copied, so changes made by the caller show after the next notify;
     * null is treated as an empty list.
     */
    public List<SelfHashMap<String,Object>> addresses;
    public OnItemClickListener listener;
    public LayoutInflater inflater;
    public NewAddressListAdapter(Context context,List<SelfHashMap<String,Object>> addresses) {
        inflater = LayoutInflater.from(context);
        this.addresses = addresses;
        ImageGlideUtil.instance(context);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CarryListViewholder.
        CarryListViewholder viewholder = (CarryListViewholder) holder;
        SelfHashMap<String, Object> timeMap = addresses.get(position);
        // Tags carry the whole record so onClick can hand it to the listener without a position
        // lookup; without a listener nothing is tagged and clicks are not wired.
        if (listener != null) {
            viewholder.tvDeleteView.setOnClickListener(this);
            viewholder.tvDeleteView.setTag(timeMap);
            viewholder.tvEditTrack.setTag(timeMap);
            viewholder.tvEditTrack.setOnClickListener(this);
            viewholder.itemView.setTag(timeMap);
            viewholder.itemView.setOnClickListener(this);
        }

        SelfHashMap<String, Object> address = timeMap.getMap("Address");
        SelfHashMap<String, Object> area = timeMap.getMap("Area");
        // The name view and the contact view both start from addressContacter; for contacter "X"
        // and mobile "123" the second view reads "X--123".
        viewholder.tvOwnerName.setText(address.getAllString("addressContacter"));//收货人
        viewholder.tvUserName.setText(address.getAllString("addressContacter")+"--"+address.getAllString("addressContactMobile"));//联系方式
        viewholder.tvAddress.setText(address.getAllString("addressDetail"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_new_addresslist_item, parent, false);
        CarryListViewholder holder = new CarryListViewholder(view);
        return holder;
    }


    /**
     * Non-static inner class, so each holder keeps a reference to this adapter; its fields are
     * filled by ButterKnife.bind from the generated binding class.
     */
    public class CarryListViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_owner_name)
        public BoldTextView tvOwnerName;
        @BindView(R.id.tv_user_name)
        public BoldTextView tvUserName;
        @BindView(R.id.tv_address)
        public TextView tvAddress;//详细地址
        @BindView(R.id.rl_msg_layout)
        public RelativeLayout rlMsgLayout;
        @BindView(R.id.tv_delete_view)
        public TextView tvDeleteView;
        @BindView(R.id.tv_edit_track)
        public TextView tvEditTrack;
        @BindView(R.id.rl_address_layout)
        public RelativeLayout rlAddressLayout;

        public CarryListViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        //选择地址
        void addressSelectCallback(SelfHashMap<String, Object> timeMap);

        //删除地址
        void deleteCallback(SelfHashMap<String, Object> timeMap);

        //修改地址
        void editCallback(SelfHashMap<String, Object> timeMap);

    }

    /**
     * Only affects rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The tag is the record set in onBindViewHolder; all three wired views carry the same map.
        SelfHashMap<String, Object> timeMap = (SelfHashMap<String, Object>)v.getTag();
        // Dispatch is by the clicked view's id; an id matching none of the cases does nothing.
        switch (v.getId()) {
            case R.id.rl_address_layout://选择地址时返回
                listener.addressSelectCallback(timeMap);
                break;
            case R.id.tv_delete_view://地址删除
                listener.deleteCallback(timeMap);
                break;
            case R.id.tv_edit_track://修改地址
                SelfHashMap<String, Object> map = (SelfHashMap<String, Object>)v.getTag();
                listener.editCallback(map);
                break;
        }
    }
}
