/*
 * Lists map search suggestions, each row showing a Tip's name and address from item_map_select.
 * Binding stores the Tip as the row's tag and makes the adapter the row's click listener. A click
 * clears the hosting MapSelectActivity's addressAdapter list and moves that activity's map camera
 * onto the tip's point. It then drops a marker there and starts a reverse geocode. The Context
 * given to the constructor must be a MapSelectActivity, and clicks do nothing until an
 * ItemClickListener has been set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Tip;
import com.pridevex.owner.R;
import com.pridevex.owner.activity.MapSelectActivity;

import java.util.List;

public class TipAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Held by reference, so clearing it on click also empties the caller's list.
     */
    public List<Tip> tips;
    public Context context;

    public ItemClickListener itemClickListener;

    /**
     * Declares no methods; onClick only checks whether one has been set.
     */
    public interface ItemClickListener {}

    public TipAdapter(Context context, List<Tip> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getItemCount() {
        return this.tips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TipViewHolder tipViewHolder = (TipViewHolder) holder;
        Tip tip = this.tips.get(position);
        tipViewHolder.itemView.setTag(tip);
        tipViewHolder.itemView.setOnClickListener(this);
        tipViewHolder.nameView.setText(tip.getName());
        tipViewHolder.addressView.setText(tip.getAddress());
    }

    @Override
    public void onClick(View view) {
        // A null listener makes every row click a no-op.
        if (null == itemClickListener) {
            return;
        }
        switch (view.getId()) {
            // Only a view whose id is rl_bill_layout is handled; clicks on any other id fall
            // through.
            case R.id.rl_bill_layout:
                // 清空提示列表，并把地图移到所选提示的位置
                Tip tip = (Tip) view.getTag();
                MapSelectActivity activity = (MapSelectActivity) context;
                TipAdapter tipAdapter = activity.addressAdapter;
                tipAdapter.tips.clear();
                tipAdapter.notifyDataSetChanged();
                LatLng latLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                // Zoom 18, tilt 30 and bearing 30, given in CameraPosition's argument order of
                // target, zoom, tilt, bearing.
                activity.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18.0F, 30.0F, 30.0F)));
                activity.showMarker(latLng);
                activity.reverseGeocode(latLng);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_select, parent, false);
        TipViewHolder viewHolder = new TipViewHolder(view);
        return viewHolder;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class TipViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView addressView;

        public TipViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_city_name);
            addressView = (TextView) itemView.findViewById(R.id.tv_address_name);
        }
    }
}
