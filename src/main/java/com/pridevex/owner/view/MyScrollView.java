/*
 * ScrollView that takes over a touch gesture once the finger has moved at least 20 px vertically
 * from where it went down.
 */
package com.pridevex.owner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView  extends ScrollView {
    public float touchSlop = 20;// 触发事件的最小距离
    public float lastTouchY;
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchY is not updated on move, so this is the total travel since down.
                // Example: from a down at 400, a move to 418 is left to the children, while a move
                // to 420 is intercepted.
                float deltaY = event.getRawY() - lastTouchY;
                if (Math.abs(deltaY) >= touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
