/*
 * Horizontal row of dot images used as a page indicator. The constructor reads icons, dot size,
 * spacing and count from the YwnIndicator attributes but adds no dots. setCount rebuilds the row
 * with the first dot selected, and setCurrent then moves the selection. indicatorViews is kept in
 * step with the child views.
 */
package com.pridevex.owner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridevex.owner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：指示器，自定义LinearLayout,方便设置指示器数量
 */

public class IndicatorLayout extends LinearLayout {
    public int count;
    public int indicatorWidth;
    public int indicatorHeight;
    public int spacing;
    public int currentIndex;

    public int selectedIcon = R.drawable.rec_blue_indicator_select;
    public int unselectedIcon = R.drawable.rec_blue_indicator_unselect;
    /**
     * One entry per child, in child order; setCount clears both together.
     */
    public List<ImageView> indicatorViews = new ArrayList<>();


    public final void setCount(int count) {
        this.count = count;

        removeAllViews();
        indicatorViews.clear();
        currentIndex = 0;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            // Every dot, the last included, gets the end margin. Example: count 3, width 15 and
            // spacing 15 give a row 90 px wide.
            layoutParams.setMarginEnd(spacing);

            if (i == 0) {
                imageView.setImageResource(selectedIcon);
            } else {
                imageView.setImageResource(unselectedIcon);
            }
            imageView.setLayoutParams(layoutParams);
            indicatorViews.add(imageView);
            addView(imageView, layoutParams);
        }
    }

    /** Marks the dot of the given page as selected. */
    public final void setCurrent(int index) {
        // An out-of-range index is ignored, which also covers an empty row.
        if (index < 0 || index >= indicatorViews.size()) {
            return;
        }
        // currentIndex falls back to 0 if it lies beyond the list.
        indicatorViews.get(currentIndex < indicatorViews.size() ? currentIndex : 0).setImageResource(unselectedIcon);
        indicatorViews.get(index).setImageResource(selectedIcon);
        currentIndex = index;
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.YwnIndicator);
            selectedIcon = typedArray.getResourceId(4, R.drawable.rec_blue_indicator_select);
            unselectedIcon = typedArray.getResourceId(5, R.drawable.rec_blue_indicator_unselect);
            // Defaults are plain pixels, not dp: 15 wide, 5 high, 15 spacing and count 1. The
            // indexes are positions in the YwnIndicator styleable.
            indicatorWidth = typedArray.getDimensionPixelSize(3, 15);
            indicatorHeight = typedArray.getDimensionPixelSize(1, 5);
            spacing = typedArray.getDimensionPixelSize(2, 15);
            count = typedArray.getInt(0, 1);
            typedArray.recycle();
        }

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Without attributes spacing is 15 px, as the attribute's default.
        if (attrs == null) spacing = 15;
    }
}
