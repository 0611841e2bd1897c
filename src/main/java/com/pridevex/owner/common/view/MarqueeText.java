/*
 * Shows one line that scrolls as a marquee, without end, when the text is too wide.
 */
package com.pridevex.owner.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line TextView that scrolls text too long to fit. */
public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Android runs a marquee only on a focused view, so always reporting focus keeps the text
        // scrolling.
        return true;
    }
}
