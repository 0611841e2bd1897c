package com.pridevex.owner.common.view.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.view.SettingRowView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.bottom.BottomListDialog;
import app.dialog.bottom.BottomListItem;

/**
 * A form row whose value is picked from a list: a tap opens the options, the chosen one's name is
 * shown and the option itself is kept as the value view's tag. An ahead key set before the
 * options arrive picks the option whose "value" equals it.
 */
public class SelectionView extends LinearLayout {
    public final TextView titleView;
    public final TextView titlevalueView;
    public List<BottomListItem> items = new ArrayList<>();
    public Integer aheadKey;

    public SelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleView = SettingRowView.titleOf(context, attrs);
        titlevalueView = new TextView(context);
        titlevalueView.setHint("请选择");
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titlevalueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setOnClickListener(v -> {
            BottomListDialog dialog = new BottomListDialog(getContext());
            dialog.setItems(items);
            dialog.listener = (name, tag) -> select(name, tag);
            dialog.showAt(titlevalueView);
        });
    }

    public TextView getTitlevalueView() {
        return titlevalueView;
    }

    public void setAheadKey(Integer key) {
        aheadKey = key;
        applyAheadKey();
    }

    public void setItems(List<BottomListItem> options) {
        items = options;
        applyAheadKey();
    }

    private void select(String name, Object option) {
        titlevalueView.setText(name);
        titlevalueView.setTag(option);
    }

    private void applyAheadKey() {
        if (aheadKey == null) {
            return;
        }
        for (BottomListItem item : items) {
            if (item.getTag() instanceof SelfHashMap
                    && aheadKey.equals(((SelfHashMap<?, ?>) item.getTag()).getInteger("value"))) {
                select(item.getName(), item.getTag());
            }
        }
    }
}
