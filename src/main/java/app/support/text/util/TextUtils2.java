package app.support.text.util;

import android.widget.TextView;

import com.pridevex.owner.common.enpty.SelfHashMap;

/**
 * Text helpers of the detail screens. The viewName arguments name the view for the reader only.
 */
public class TextUtils2 {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    /** A builder that starts with the label, to which the value is appended. */
    public static StringBuilder prefix(TextView textView, String viewName, String label) {
        return new StringBuilder(label);
    }

    /** Shows the label followed by the map's value. */
    public static void bindMapValue(SelfHashMap map, String key, StringBuilder prefix, TextView textView) {
        textView.setText(prefix.append(map.getAllString(key)).toString());
    }

    /** Shows the map's value. */
    public static void bindValue(TextView textView, String viewName, SelfHashMap map, String key) {
        textView.setText(map.getAllString(key));
    }
}
