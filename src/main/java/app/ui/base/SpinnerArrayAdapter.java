/*
 * Base adapter for spinners whose items each show as one line of text from textview_spiner.
 * getView inflates a row only when no recycled view is offered and keeps a SpinnerViewHolder in
 * the row's tag. It writes the item's name into tv_chart_textview, and the drop-down list reuses
 * the same method.
 */
package app.ui.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.dialog.bottom.BottomListItem;
import com.pridevex.owner.common.R;

import java.util.List;

public abstract class SpinnerArrayAdapter<T> extends ArrayAdapter<T> {

    /** 构造方法 */
    public SpinnerArrayAdapter(Context context, List<T> objects) {
        // Resource 0 is passed because getView, and getDropDownView through it, inflate their own
        // layout.
        super(context, 0, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows look exactly like the closed spinner's row.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        SpinnerViewHolder holder;
        if (convertView == null) {
            int layoutId = R.layout.textview_spiner;
            convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
            getContext();
            holder = new SpinnerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        // Every item must be a BottomListItem, whatever T is declared as; any other type throws
        // ClassCastException here.
        BottomListItem item1 = (BottomListItem) item;
        // 缓存查找过的子 View
        int textViewId = R.id.tv_chart_textview;
        // The lookup result is cached per row, so findViewById runs once for each inflated view.
        View textView = holder.views.get(textViewId);
        if (textView == null) {
            textView = holder.itemView.findViewById(textViewId);
            holder.views.put(textViewId, textView);
        }
        ((TextView) textView).setText(item1.getName());
        return convertView;
    }

    public static class SpinnerViewHolder {
        public View itemView;
        /**
         * Child views keyed by id, filled in lazily by getView.
         */
        public SparseArray<View> views;

        public SpinnerViewHolder(View itemView) {
            this.itemView = itemView;
            views = new SparseArray<>();
        }
    }
}
