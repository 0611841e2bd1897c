/*
 * Shows a bottom-anchored dialog with a single-choice list of BottomListItem entries and reports
 * the picked entry's name and tag to an OnItemSelectedListener. The constructor builds the dialog
 * and list and hands its own items list to a BottomListAdapter, so setItems must change that list
 * in place. A tap on a row moves the check mark, writes the row position into the view given to
 * showAt, notifies the listener and closes the dialog. A later showAt reads that position back to
 * preselect the same row.
 */
package app.dialog.bottom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.common.R;
import com.pridevex.owner.common.util.DpUtil;
import com.pridevex.owner.common.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 不带搜索功能
 */
public class BottomListDialog {
    public TextView titleView;
    public RecyclerView recyclerView;
    public Dialog dialog;
    public View contentView;
    public List<BottomListItem> items;
    public BottomListAdapter adapter;
    public OnItemSelectedListener listener;
    /**
     * The view passed to the last showAt; its Integer tag carries the selected position from one
     * showing to the next.
     */
    public View selectedView;

    public BottomListDialog(Context context) {
        dialog = new Dialog(context, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_bottom_list, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.bottom_list_id);
        titleView = (TextView) contentView.findViewById(R.id.tv_title_bottomlist);
        dialog.setContentView(contentView);
        // Read after setContentView because a view inflated with a null parent has no layout
        // params until it is attached.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The panel spans the full screen width and half its height, so a 1080 by 2340 pixel
        // screen gives a 1080 by 1170 panel.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        items = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(
                new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,
                        DpUtil.dp2px(context, 1f), context.getResources().getColor(R.color.common_color_bg)));
        adapter = new BottomListAdapter(items, context);
        recyclerView.setAdapter(adapter);
        adapter.listener = new BottomListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BottomListItem item, int position) {
                // Check states and the anchor view's tag change only when a listener is set; the
                // dialog is dismissed either way.
                if (listener != null) {
                    for (BottomListItem item1 : items) {
                        item1.setCheck(false);
                    }
                    if (selectedView != null) {
                        selectedView.setTag(position);
                    }
                    listener.onSelected(item.getName(), item.getTag());
                    item.setCheck(true);
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        };
    }

    public BottomListDialog setItems(final List<BottomListItem> items) {
        // A null list leaves the current entries in place; otherwise the shared list is refilled
        // rather than replaced, so the adapter keeps seeing it.
        if (items != null) {
            if (this.items.size() > 0) {
                this.items.clear();
            }
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    public BottomListDialog showAt(View view) {
        selectedView = view;
        // Without an Integer tag the existing check marks stay as they are. An index outside the
        // list throws inside the try after every item has been cleared, so no item is shown as
        // checked.
        if (view.getTag() != null && view.getTag() instanceof Integer) {
            for (BottomListItem item : items) {
                item.setCheck(false);
            }
            try {
                items.get((Integer) view.getTag()).setCheck(true);
            } catch (Exception e) {

            }
        }
        dialog.show();
        return this;
    }

    public static interface OnItemSelectedListener {
        void onSelected(String name, Object tag);
    }

}
