/*
 * Lays out a horizontal row whose title comes from the row_title attribute and whose value text is
 * set in code. titleOf is also used by other rows that read the same attribute.
 */
package com.pridevex.owner.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevex.owner.common.R;

/** A clickable settings row: its title (attribute row_title) on the left, its value on the right. */
public class SettingRowView extends LinearLayout {
    public final TextView titleView;
    public final TextView valueView;

    public SettingRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        titleView = titleOf(context, attrs);
        valueView = new TextView(context);
        valueView.setGravity(Gravity.END);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the value take the space left after the title, and END
        // gravity pushes its text to the right edge.
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** A row's title view, with the text of its row_title attribute. */
    public static TextView titleOf(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingRowView);
        TextView title = new TextView(context);
        title.setText(a.getString(R.styleable.SettingRowView_row_title));
        // The TypedArray is recycled once it has been read. Without the attribute, getString
        // returns null and the title stays empty.
        a.recycle();
        return title;
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public String getValue() {
        return valueView.getText().toString();
    }
}
