/*
 * Shows short toasts through the application context, so a toast can outlive the screen that
 * raised it.
 */
package com.pridevex.owner.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** A toast with an optional title line; icon -1 means none. */
    public static void ToastMessage(Context context, String title, String msg, int icon) {
        String text = TextUtils.isEmpty(title) ? msg : title + "\n" + msg;
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        // The icon is added only when the toast's view is a LinearLayout, at index 0 so it sits
        // before the text; on newer Android getView can return null for text toasts, and the icon
        // is then left out.
        if (icon != -1 && toast.getView() instanceof android.widget.LinearLayout) {
            android.widget.ImageView image = new android.widget.ImageView(context);
            image.setImageResource(icon);
            ((android.widget.LinearLayout) toast.getView()).addView(image, 0);
        }
        toast.show();
    }
}
