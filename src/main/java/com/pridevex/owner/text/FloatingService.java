/*
 * Shows a draggable overlay window and runs a self-repeating one-second timer from each start
 * until the service is destroyed. onCreate prepares shared WindowManager parameters for a
 * wrap-content window at 300,300 from the top-left. onStartCommand inflates the view and adds it
 * with those parameters once the overlay permission is granted, then reschedules the timer.
 * DragTouchListener moves the window by writing into the same layoutParams and pushing them with
 * updateViewLayout. onDestroy stops the timer and removes the view.
 */
package com.pridevex.owner.text;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pridevex.owner.R;

public class FloatingService extends Service {


    public static boolean isRunning = false;
    public static Context appContext;
    public WindowManager windowManager; // 窗口管理器
    public WindowManager.LayoutParams layoutParams; // 窗口布局参数
    public View floatView; // 浮动窗口视图
    public TextView textView; // 浮动窗口显示的文字
    public Handler handler = new Handler();
    /**
     * Does nothing but schedule itself again one second later, so once posted it keeps running
     * until its callbacks are removed from the handler.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 1000);
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // TYPE_PHONE is deprecated from Android O, and overlays there must use
        // TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;// 系统提示窗口
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;// 系统悬浮窗
        }
        layoutParams.format = PixelFormat.RGBA_8888;// 设置透明
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;// 以左上角为原点
        // Not focusable, so key input stays with other windows. Not touch-modal, so touches
        // outside the overlay go to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE   // 设置不可聚焦
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;// 设置视图宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置视图高度
        // With left-top gravity, x and y are pixel offsets from the screen's top-left corner, and
        // the drag handler changes them.
        layoutParams.x = 300; // 设置初始位置
        layoutParams.y = 300;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Overlay windows need this permission, so the view is added only when it is granted. The
        // timer starts either way. A later start keeps the one view and the one timer chain.
        if (floatView == null && Settings.canDrawOverlays(this)) {
            floatView = LayoutInflater.from(this).inflate(R.layout.view_float, null);// 加载浮动窗口布局
            textView = floatView.findViewById(R.id.tv_text); // 获取显示文字的控件
            windowManager.addView(floatView, layoutParams); // 将视图添加到窗口管理器中
            floatView.setOnTouchListener(new DragTouchListener()); // 设置触摸监听器，实现拖拽效果
        }
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 2000); // 启动定时器，之后每秒触发一次
        return super.onStartCommand(intent, flags, startId);
    }

    /** The timer and the overlay end with the service. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tickRunnable);
        if (floatView != null) {
            windowManager.removeView(floatView);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class DragTouchListener implements View.OnTouchListener {
        public int lastRawX; // 上次记录的 X 坐标
        public int lastRawY; // 上次记录的 Y 坐标

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录按下的位置坐标
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                // Raw screen coordinates are used because the view itself moves, and each offset
                // is taken from the previous event. Example: down at raw x 500, move to 530:
                // layoutParams.x goes from 300 to 330 and lastRawX becomes 530.
                case MotionEvent.ACTION_MOVE:
                    int curRawX = (int) event.getRawX();
                    int curRawY = (int) event.getRawY();
                    int offsetX = curRawX - lastRawX;
                    int offsetY = curRawY - lastRawY;
                    // 更新浮动窗口的坐标
                    layoutParams.x += offsetX;
                    layoutParams.y += offsetY;
                    windowManager.updateViewLayout(view, layoutParams);
                    // 记录当前的 X、Y 坐标
                    lastRawX = curRawX;
                    lastRawY = curRawY;
                    break;
            }
            return false;
        }
    }
}
