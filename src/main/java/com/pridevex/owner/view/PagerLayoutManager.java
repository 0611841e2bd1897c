/*
 * Vertical LinearLayoutManager that snaps one item per page through a PagerSnapHelper attached to
 * its RecyclerView, and reports page events to an OnPageChangedListener. The scroll methods record
 * the last requested delta. When scrolling goes idle, the snapped item's position is reported as
 * selected. A child detaching is reported as released, with a direction taken from that delta, and
 * an attach that leaves exactly one child reports initial completion.
 */
package com.pridevex.owner.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    public PagerSnapHelper snapHelper;
    /**
     * The last dx or dy passed to a scroll call, read for its sign when a child detaches.
     */
    public int scrollDelta;
    public OnPageChangedListener pageListener;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        snapHelper.attachToRecyclerView(view);
        // Removed first, so attaching the list again does not add this listener twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // 0 is the idle state. Example: with 5 items snapped to position 4, the listener gets
        // onPageSelected(4, true).
        if (state == 0) {
            View snapView = this.snapHelper.findSnapView(this);
            if (snapView != null) {
                int pos = getPosition(snapView);
                if (this.pageListener != null && this.getChildCount() >= 1) {
                    int lastPosition = this.getItemCount() - 1;
                    this.pageListener.onPageSelected(pos, pos == lastPosition);
                }
            }
        }

    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Fires when an attach leaves exactly one child, as when the first page is laid out.
        if (this.pageListener != null && this.getChildCount() == 1) {
            this.pageListener.onPageInitComplete();
        }

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (this.pageListener != null) {
            int position = getPosition(view);
            // A positive last delta means scrolling toward later items.
            boolean isNext = this.scrollDelta > 0;
            this.pageListener.onPageRelease(isNext, position);
        }

    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setOnPageChangedListener(OnPageChangedListener pageListener) {
        this.pageListener = pageListener;
    }

    public interface OnPageChangedListener {
        void onPageSelected(int position, boolean isBottom);

        void onPageRelease(boolean isNext, int position);

        void onPageInitComplete();
    }
}
