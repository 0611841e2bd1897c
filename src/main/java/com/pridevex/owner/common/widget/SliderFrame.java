/*
 * Lets the user drag the content rightwards from the left edge to close the hosting screen.
 * Touches that start in the leftmost twenty-fifth of the width are intercepted. onTouchEvent then
 * follows the finger, keeping scrollX between 0 and -width. On release a Scroller animates either
 * fully off-screen or back to 0. computeScroll drives that animation and finishes the
 * FragmentActivity once it rests at -width, and scrollTo dims the background as the content
 * slides.
 */
package com.pridevex.owner.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.fragment.app.FragmentActivity;

/*
 *
 * 滑动关闭界面
 */
public class SliderFrame extends FrameLayout {

    /**
     * 滑动是否可用
     */
    public boolean enabled = true;
    /**
     * Animation length in milliseconds for both the closing and the snap-back scroll.
     */
    public int duration = 500;
    public Scroller scroller;

    public SliderFrame(Context context) {
        super(context);
        initScroller();
    }

    public SliderFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public SliderFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    public final void initScroller() {
        scroller = new Scroller(getContext());
    }


    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();

        } else {
            // Reached when no animation is running. The context must be a FragmentActivity,
            // because the cast is unchecked.
            if (scroller.getCurrX() == -getWidth()) {
                ((FragmentActivity) getContext()).finish();
            }
        }
    }

    public float lastX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Integer division: with a width of 1080 the edge zone is x < 43. Returning true
            // routes the rest of the gesture to onTouchEvent.
            if (enabled && ev.getX() < getWidth() / 25) {
                return true;
            }


        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downX and downTime feed the speed check on release.
                downX = event.getX();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving right gives a positive delta, which lowers scrollX and shifts
                // the content right; for example, scrollX -100 with a 30 px move gives -130.
                int toScrollX = (int) (getScrollX() - (event.getX() - lastX));
                if (toScrollX > 0) {
                    toScrollX = 0;
                }
                if (toScrollX < -getWidth()) {
                    toScrollX = -getWidth();
                }
                scrollTo(toScrollX, getScrollY());
                break;

            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - downTime;
                // Speed is measured in view widths per second: 540 px in 250 ms on a 1080 px view
                // gives 540/0.25/1080 = 2, which is above 1 and closes the screen.
                float xSpeed = (event.getX() - downX) / (time / 1000f) / getWidth();
                if (xSpeed > 1) {
                    scroller.startScroll(getScrollX(), getScrollY(), -getWidth() - getScrollX(),
                            0, duration);
                } else if (getScrollX() < -getWidth() / 2) {
                    scroller.startScroll(getScrollX(), getScrollY(), -getWidth() - getScrollX(),
                            0, duration);
                } else {
                    // Otherwise the content animates back to scrollX 0.
                    scroller.startScroll(getScrollX(), getScrollY(), 0 - getScrollX(), 0,
                            duration);
                }
                // Invalidating makes the framework call computeScroll, which steps the Scroller.
                invalidate();
                break;
        }
        // Updated after every event, including DOWN, so the first MOVE delta is measured from the
        // touch-down point.
        lastX = event.getX();
        event.getY();
        return true;
    }

    public float downX;

    public long downTime;


    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // percent is 0 at rest and 1 when fully off-screen; at x = -540 on a 1080 px view it is
        // 0.5, so alpha = 100 out of a resting 200.
        float percent = x / (float) -getWidth();
        int alpha = (int) ((1 - percent) * 200);
        setBackgroundColor(Color.argb(alpha, 20, 20, 20));
    }

    public void setEnbale(boolean enabled) {
        this.enabled = enabled;
    }
}
