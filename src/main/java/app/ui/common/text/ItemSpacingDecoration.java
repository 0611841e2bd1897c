/*
 * Gives every RecyclerView item the same 4 dp offset on all four sides, converted to pixels once
 * in the constructor. Because neighbouring offsets add up, two adjacent items end up 8 dp apart.
 */
package app.ui.common.text;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.common.util.DpUtil;

/** An even gap around every item. */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(Context context) {
        spacing = DpUtil.dp2px(context, 4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
