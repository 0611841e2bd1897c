/*
 * Lays out every adapter item at once in a single vertical column and scrolls it by shifting the
 * attached children. onLayoutChildren measures and places all items from top to bottom, stores the
 * content height in totalSize and resets scrollOffset. scrollVerticallyBy then clamps each scroll
 * to the range 0 to totalSize minus the padded height and moves the children by the clamped
 * amount. Both methods share totalSize and scrollOffset, so scrolling relies on a layout pass
 * having set totalSize first.
 */
package com.pridevex.owner.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevex.owner.common.util.LogUtils;

public class CustomLayoutManager extends RecyclerView.LayoutManager {


    public int totalSize = 0; // 内容总高度
    public int scrollOffset = 0; // 滚动的偏移值

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 限定垂直方向的滚动,防止除界
        int travel = dy;
        // Example: totalSize 2000, available height 800, scrollOffset 1100, dy 200. Here 1300
        // exceeds 1200, so travel becomes 100 and scrollOffset stops at 1200.
        if (scrollOffset + dy < 0) {
            travel = -scrollOffset;
        } else if (scrollOffset + dy > totalSize - getAvailableHeight()) {
            travel = totalSize - getAvailableHeight() - scrollOffset;
        }
        scrollOffset += travel;
        // 将垂直方向的位移 + travel,负数表示上滑，正数表示下滑
        offsetChildrenVertical(-travel);
        // 返回实际滚动的距离, so a scroll stopped at a bound is reported as not consumed
        return travel;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Height inside the padding, which is the viewport the content scrolls through.
     */
    public final int getAvailableHeight() {
        // 计算可用的高度
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every layout starts again from the top: the old children are scrapped and the scroll
        // offset goes back to 0 with them.
        detachAndScrapAttachedViews(recycler);
        scrollOffset = 0;
        int offsetY = 0;   // 所有Item View的高度
        for (int i = 0; i < getItemCount(); i++) {
            // 3.遍历所有的item View， 处理itemView, 以核定Item的摆放方式，调用 Recycler 从对象池中取出目标View
            View itemView = recycler.getViewForPosition(i);
            // 4. 调用 这个方法才会把itemView添加到 RecyclerView 中
            addView(itemView);
            // 5. 处理itemview 的矩阵信息(位置，View信息)
            measureChildWithMargins(itemView, 0, 0);
            int width = getDecoratedMeasuredWidth(itemView);
            int height = getDecoratedMeasuredHeight(itemView);
            LogUtils.e(itemView.getTag().toString());
            // The first item starts at x 0. Each later item is shifted right by 100 px, and its
            // right edge moves by the same amount, so its width is kept.
            if (i == 0){
                layoutDecorated(itemView,
                        0,
                        offsetY,
                        width,
                        offsetY + height);
            }else {
                layoutDecorated(itemView,
                        0+100,
                        offsetY,
                        width+100,
                        offsetY + height);
            }

            offsetY += height;
        }
        // Held at no less than the viewport height, so short content cannot scroll and the range
        // used in scrollVerticallyBy does not go negative while the height stays as it was at
        // layout.
        totalSize = Math.max(offsetY, getAvailableHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
