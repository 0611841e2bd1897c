/*
 * LinearLayout whose touch handling can be switched off with setPower. While power is false, every
 * touch event is refused before it reaches this layout or its children.
 */
package com.pridevex.owner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Describe：自定义LinearLayout,可以控制触控能力，
 */


public class MyLinearLayout extends LinearLayout {

    public boolean power = true;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPower(boolean power) {
        this.power = power;
    }

    /**
     * 触屏事件处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (power){
            return super.dispatchTouchEvent(event);
        }
        // Returning false declines the gesture, so the event goes back up to the parent and no
        // child sees it.
        return false;
    }



    /**
     * 是否拦截触屏
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
