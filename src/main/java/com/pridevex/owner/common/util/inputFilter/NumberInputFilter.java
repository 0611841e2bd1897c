/*
 * Checks each edit by building the text as it would be after the change, then accepting or
 * rejecting the whole edit. Returning null keeps the typed input, and returning "" drops it.
 */
package com.pridevex.owner.common.util.inputFilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only amounts: digits with at most one point and two decimals, not above max; a
 * minus sign only when negatives are allowed.
 */
public class NumberInputFilter implements InputFilter {
    public final Context context;
    public final double max;
    public final boolean allowNegative;

    public NumberInputFilter(Context context, double max, boolean allowNegative) {
        this.context = context;
        this.max = max;
        this.allowNegative = allowNegative;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: with "12.3" in the field and the cursor at the end, typing "4" gives "12.34".
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // An empty field, or a lone minus when negatives are allowed, is accepted so the user can
        // clear the field or start a negative number.
        if (result.isEmpty() || (allowNegative && result.equals("-"))) {
            return null;
        }
        // Rejects a second point, a third decimal or any other character: "12.345" and "1.2.3"
        // both fail here.
        if (!result.matches(allowNegative ? "-?\\d*(\\.\\d{0,2})?" : "\\d*(\\.\\d{0,2})?")) {
            return "";
        }
        try {
            // Because of abs, a negative entry is held to -max as well: with max 100, "-150" is
            // refused.
            return Math.abs(Double.parseDouble(result)) > max ? "" : null;
        } catch (NumberFormatException e) {
            // A lone point is accepted so an amount can start with it; any other unparsable text
            // is refused.
            return result.equals(".") ? null : "";
        }
    }
}
