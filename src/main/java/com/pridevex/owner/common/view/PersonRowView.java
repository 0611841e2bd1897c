package com.pridevex.owner.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A clickable row of the mine tab: its title, with an arrow at the end. */
public class PersonRowView extends AppCompatTextView {

    public PersonRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, com.pridevex.owner.common.R.mipmap.row_arrow_icon, 0);
    }
}
