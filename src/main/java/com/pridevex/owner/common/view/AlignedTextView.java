/*
 * Widens short labels with letter spacing so each fills the width of alignedLength wide characters
 * and labels of different lengths line up.
 */
package com.pridevex.owner.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text spread evenly over a width of a given number of characters, so labels line up. */
public class AlignedTextView extends AppCompatTextView {
    private int alignedLength = 4;

    public AlignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignedlenth(int length) {
        alignedLength = length;
    }

    public void setAlignedText(String text) {
        setText(text);
        if (text != null && text.length() > 1 && text.length() < alignedLength) {
            float width = getPaint().measureText("中") * alignedLength;
            float used = getPaint().measureText(text);
            // Spacing is in ems per gap: a reference width of 14, alignedLength 4 and a
            // two-character label measuring 28 at text size 14 give (56 − 28) / 1 / 14 = 2. The
            // length check above keeps the divisor from being zero.
            setLetterSpacing((width - used) / (text.length() - 1) / getTextSize());
        } else {
            setLetterSpacing(0);
        }
    }
}
