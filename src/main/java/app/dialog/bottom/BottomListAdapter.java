/*
 * Binds a list of BottomListItem objects to rows of a RecyclerView, showing each name with a tick
 * for the checked item, and passes taps on enabled rows to one ItemClickListener. The adapter
 * keeps the caller's list rather than a copy, so the owner edits that list and then calls
 * notifyDataSetChanged. Each bound row carries its position as the view tag and this adapter as
 * its click listener, and onClick reads that tag back to find the item.
 */
package app.dialog.bottom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.common.R;

import java.util.List;

public class BottomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Context context;
    public List<BottomListItem> items;
    public ItemClickListener listener;

    public BottomListAdapter(List<BottomListItem> items, Context context) {
        this.items = items;
        this.context = context;
        LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        BottomListItem item = items.get(position);
        // The background is cleared for unchecked items because rows are recycled and would
        // otherwise keep an earlier tick.
        if (item.isCheck()) {
            itemHolder.nameView.setTextColor(0xff2c7af7);
            itemHolder.iconView.setBackgroundResource(R.drawable.dispatch_duigou_icon);
        } else {
            itemHolder.nameView.setTextColor(0xff333333);
            itemHolder.iconView.setBackground(null);
        }
        // This block runs after the check block, so its color is the one shown: a checked,
        // selectable item ends up 0xff333333. A disabled row is greyed and receives no clicks.
        if (item.isCheckAble()) {
            itemHolder.nameView.setTextColor(0xff333333);
            itemHolder.itemView.setEnabled(true);
        } else {
            itemHolder.nameView.setTextColor(0xff999999);
            itemHolder.itemView.setEnabled(false);
        }
        itemHolder.itemView.setOnClickListener(this);
        itemHolder.itemView.setTag(position);
        itemHolder.nameView.setText(item.getName());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        // Only rows whose root view has this id report taps, and nothing is reported when no
        // listener is set.
        if (view.getId() == R.id.rl_select_layout) {
            listener.onItemClick(items.get((Integer) view.getTag()), (Integer) view.getTag());
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.cb_dialog_item);
            iconView = itemView.findViewById(R.id.iv_dialog_item);
        }
    }

    public interface ItemClickListener {
        void onItemClick(BottomListItem item, int position);
    }
}
