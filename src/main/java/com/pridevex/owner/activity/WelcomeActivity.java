/*
 * Splash screen that counts down three seconds on the skip text, then moves on. A Handler posts
 * message 1 each second, and tapping the text removes the pending message and moves on
 * immediately. initData checks for an emulator; if one is found it shows a warning toast, and
 * navigateNext only finishes. Otherwise navigateNext opens LoginActivity when the stored access
 * token is empty and MainActivity when it is not, then finishes.
 */
package com.pridevex.owner.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridevex.owner.R;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.LogUtils;
import com.pridevex.owner.common.util.ToastUtils;
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil;

import app.ui.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.tv_jump)
    public TextView jump;
    /**
     * Seconds left; only the handler decrements it, stopping at 0.
     */
    public int countdown = 3;
    public boolean isEmulator = false;
  

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        jump.setText(countdown + "S 点击 跳过");
        // The first tick comes one second after the "3S" label is shown.
        countdownHandler.sendEmptyMessageDelayed(1, 1000);

    }

    @Override
    public void initData() {
        applyStatusBar(jump);
        //检查模拟器
        try {
            // Any exception from the check leaves isEmulator false, so navigation proceeds
            // normally.
            isEmulator = AndroidDeviceIMEIUtil.isRunOnEmulator(this);
        } catch (Exception e) {

        }
        if (isEmulator) {
            ToastUtils.showToast(this, "当前环境不安全或手机已root");
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_jump)
    public void onClick(View view) {
        // Drops the queued tick so the handler cannot call navigateNext a second time.
        countdownHandler.removeMessages(1);
        navigateNext();
    }



    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Trace: 3→2 at 1 s, 2→1 at 2 s, 1→0 at 3 s, then navigateNext runs and no further
                // message is queued.
                if (countdown >= 1) {
                    countdown--;
                    jump.setText(countdown + "S 点击 跳过");
                }
                if (countdown == 0) {
                    navigateNext();
                } else {
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a queued tick from reaching navigateNext after the activity is destroyed.
        countdownHandler.removeMessages(1);
    }

    public void navigateNext() {
        if (isEmulator) {
            LogUtils.e("当前环境不安全或手机已root");
            finish();
        } else {
            LogUtils.e("环境安全");
            //没登录
            if (Constant.mPreManager.getAccess_token().isEmpty()) {
               startActivity(new Intent(this, LoginActivity.class));
            } else {
                MainActivity.startMain(this);
            }
            finish();
        }
    }


}
