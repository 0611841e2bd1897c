/*
 * A RecyclerView adapter for the address list, where each row is a SelfHashMap with a nested
 * "Address" map. onBindViewHolder shows the contact, phone and address, and registers the adapter
 * itself as the click handler for the row, delete and edit views. Each of these views is tagged
 * with the row map. onClick reads the tag and acts through the listener, which must be an
 * AddressItemClickHandler. Selecting a row returns it to the caller as JSON, and delete hands the
 * row to the activity's shared dialog.
 */
package com.pridevex.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridevex.owner.R;
import com.pridevex.owner.activity.AddressListActivity.AddressItemClickHandler;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.https.util.Convert;
import com.pridevex.owner.common.util.ImageGlideUtil;
import com.pridevex.owner.common.view.BoldTextView;

import app.dialog.comment.LogoutDialog;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Shared by reference with the caller; null counts as an empty list.
     */
    public List<SelfHashMap<String, Object>> items;
    public LayoutInflater inflater;
    public OnItemClickListener listener;


    public AddressListAdapter(Context context, List<SelfHashMap<String, Object>> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        ImageGlideUtil.instance(context);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast always sees a
        // CarryListViewholder.
        CarryListViewholder viewholder = (CarryListViewholder) holder;
        SelfHashMap<String, Object> map = items.get(position);

        // Listeners and tags are attached only when a listener is already set, so rows bound
        // before setOnItemClickListener stay unclickable until they are bound again.
        if (listener != null) {
            viewholder.tvDeleteView.setOnClickListener(this);
            viewholder.tvDeleteView.setTag(map);

            viewholder.tvEditTrack.setTag(map);
            viewholder.tvEditTrack.setOnClickListener(this);

            viewholder.itemView.setTag(map);
            viewholder.itemView.setOnClickListener(this);
        }
        // Only the nested "Address" map feeds the texts below.
        SelfHashMap<String, Object> address = map.getMap("Address");


        viewholder.tvOwnerName.setText(address.getAllString("addressContacter"));
        // Prefixes the phone number with the label "电话:", as in "电话:" followed by the mobile
        // number.
        viewholder.tvUserName.setText(new StringBuilder("电话:").append(address.getAllString("addressContactMobile")).toString());
        viewholder.tvAddress.setText(address.getAllString("addressDetail"));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_address_layout:
                // The listener must be an AddressItemClickHandler. Its activity supplies the intent,
                // the result and the finish call used below.
                AddressItemClickHandler carryHandler = (AddressItemClickHandler) listener;
                SelfHashMap<String, Object> tag = (SelfHashMap<String, Object>) view.getTag();
                // In select mode the picked address is returned to the caller
                if (carryHandler.activity.getIntent().getBooleanExtra("isSelect", false)) {
                    Intent intent = new Intent();
                    // The whole row map, not just the nested Address, is serialised to JSON for
                    // the caller to parse.
                    intent.putExtra("addressMap", Convert.toJson(tag));
                    carryHandler.activity.setResult(Activity.RESULT_OK, intent);
                    // Closes the list right away, so the result goes back to whichever screen
                    // opened it for selection.
                    carryHandler.activity.finish();
                }

                break;


            case R.id.tv_delete_view:
                AddressItemClickHandler deleteRoute = (AddressItemClickHandler) listener;
                SelfHashMap<String, Object> map1 = (SelfHashMap<String, Object>) view.getTag();
                // One dialog is shared by all rows; its tag is replaced before each show so it
                // acts on the row that was tapped.
                LogoutDialog dialog = deleteRoute.activity.deleteDialog;
                dialog.tag = map1;
                dialog.show();

                break;

            case R.id.tv_edit_track:
                AddressItemClickHandler changeHandler = (AddressItemClickHandler) listener;
                SelfHashMap<String, Object> map = (SelfHashMap<String, Object>) view.getTag();
                if (changeHandler == null) throw null;

                break;

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row view is inflated without attaching, as RecyclerView requires.
        return new CarryListViewholder(inflater.inflate(R.layout.adapter_addresslist_item, parent, false));
    }

    public class CarryListViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_owner_name)
        public BoldTextView tvOwnerName;
        @BindView(R.id.tv_user_name)
        public BoldTextView tvUserName;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.rl_msg_layout)
        public RelativeLayout rlMsgLayout;
        @BindView(R.id.tv_delete_view)
        public TextView tvDeleteView;
        @BindView(R.id.tv_edit_track)
        public TextView tvEditTrack;
        @BindView(R.id.rl_address_layout)
        public RelativeLayout rlAddressLayout;

        /**
         * ButterKnife fills the annotated fields from itemView; each listed id must exist in
         * adapter_addresslist_item.
         */
        public CarryListViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be called before rows are bound for their clicks to be wired; see onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

    }
}
