/*
 * Shows a bottom-anchored dialog that lists BottomListItem entries under a search field and
 * forwards both typing and selection to one OnSearchListener. The caller does the filtering: each
 * text change while the dialog is showing, and each keyboard action, sends the current search text
 * to onSearch, and the caller answers by passing the matching entries to setItems. The items list
 * is shared with the adapter, so setItems refills it in place. Tapping a row marks it checked,
 * reports its name and tag through onSelected and closes the dialog.
 */
package app.dialog.bottom;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.pridevex.owner.common.util.ViewUtil;
import com.pridevex.owner.common.view.SearchLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装的底部列表，带搜索功能
 */
public class BottomSearchDialog {
    public RecyclerView recyclerView;
    public Dialog dialog;
    public View contentView;
    public TextView titleView;
    public SearchLayout searchLayout;
    public List<BottomListItem> items;
    public BottomListAdapter adapter;
    /**
     * Optional; when null, typing, keyboard actions and row taps produce no callbacks, though a
     * row tap still closes the dialog.
     */
    public OnSearchListener searchListener;
    public BottomSearchDialog(Context context) {
        dialog = new Dialog(context, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_bottom_search_list, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.bottom_list_id);
        searchLayout = (SearchLayout) contentView.findViewById(R.id.search_layout);
        titleView = (TextView) contentView.findViewById(R.id.tv_title_bottomlist);
        dialog.setContentView(contentView);
        // Layout params exist only once setContentView has attached the view; the panel then takes
        // the full screen width and half the screen height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        items = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        manager.j(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.a(
                new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,
                        DpUtil.dp2px(context, 1f), context.getResources().getColor(R.color.common_color_bg)));
        adapter = new BottomListAdapter(items, context);
        recyclerView.setAdapter(adapter);
        adapter.listener = new BottomListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BottomListItem item, int position) {
                // There is no anchor view here, unlike BottomListDialog, so the chosen row is kept
                // only in the check flags of the current items.
                if (searchListener != null) {
                    for (BottomListItem item1 : items) {
                        item1.setCheck(false);
                    }
                    searchListener.onSelected(item.getName(), item.getTag());
                    item.setCheck(true);
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        };
        searchLayout.setOnKeyBoardClickListener(new SearchLayout.SearchLayoutActionListener() {
            @Override
            public void onKeyBoardClick() {
                if (searchListener != null) {
                    // confirm is true here so the listener can tell a press of the keyboard's
                    // action key from ordinary typing.
                    searchListener.onSearch(ViewUtil.getViewString(searchLayout.getEtSearch()), true);
                }
            }
        });
        searchLayout.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The isShowing check skips text changes made while the dialog is hidden; confirm
                // false marks the call as live typing.
                if (searchListener != null && dialog.isShowing()) {
                    searchListener.onSearch(ViewUtil.getViewString(searchLayout.getEtSearch()), false);
                }
            }
        });
    }

    public BottomSearchDialog setItems(final List<BottomListItem> items) {
        if (items != null) {
            if (this.items.size() > 0) {
                this.items.clear();
            }
            this.items.addAll(items);
        } else {
            // A null list empties the dialog, whereas BottomListDialog.setItems keeps the old
            // entries on null.
            this.items.clear();
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    public static interface OnSearchListener {
        void onSearch(String searchKey, boolean confirm);

        void onSelected(String name, Object tag);
    }

}
