package com.pridevex.owner.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridevex.owner.common.view.tableview.TitleRowEditView;

public class ViewUtil {

    /** The view's trimmed text, never null. */
    public static String getViewString(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /** True when the view holds no text. */
    public static boolean isNull(TextView view) {
        return getViewString(view).isEmpty();
    }

    public static String getViewString(TitleRowEditView row) {
        return getViewString(row.getValueView());
    }

    public static boolean isNull(TitleRowEditView row) {
        return isNull(row.getValueView());
    }

    /** The row's number; 0 when it is not one. */
    public static double getViewDouble(TitleRowEditView row) {
        try {
            return Double.parseDouble(getViewString(row));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The drawable with its bounds set, ready for setCompoundDrawables. */
    public static Drawable getDrawble(Context context, int res) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
