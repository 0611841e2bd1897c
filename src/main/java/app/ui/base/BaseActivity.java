/*
 * Base screen that wraps each subclass's layout in a shared shell with a toolbar and ties setup
 * and teardown together. onCreate inflates getLayoutId() into the shell's view_content frame,
 * registers with EventBus when asked, and binds ButterKnife. It then runs initData, initView and
 * initListener in that order and records the screen in ActivitySet. onDestroy undoes these steps
 * and cancels OkGo requests tagged with this activity. The class also pins font scale to 1, hides
 * the keyboard on outside taps, builds status views and shows a dialog when permissions are
 * refused.
 */
package app.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridevex.owner.common.R;
import com.pridevex.owner.common.util.ActivitySet;
import com.pridevex.owner.common.util.LogUtils;
import com.pridevex.owner.common.util.NetUtil;
import com.pridevex.owner.common.util.PermissionsUtils;
import com.pridevex.owner.common.util.ToastUtils;
import com.pridevex.owner.common.widget.CommonToolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity implements OnStatusChildClickListener {
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Null until showStatus builds it; each call to showStatus replaces it.
     */
    public StatusLayoutManager statusLayout;
    public LayoutInflater inflater;
    public CommonToolbar toolbar;
    public RelativeLayout titleBar;
    public TextView debugHintView;
    /**
     * Created as the last step of onCreate and reused for each permission dialog.
     */
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public enum StatusType {
        NORMAL_STATUS,
        STATUS_SEARCH_ENPTY
    }

    /**
     * 状态栏或者标题栏视图
     */
    public void applyStatusBar(View view) {
        // When the page is not immersive, nothing changes beyond a log line.
        if (!isImmersive()) {
            LogUtils.e("状态栏未设置更改属性");
            return;
        }
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.statusBarColor(R.color.gray_999999);
        // The same view is given as both the title bar and the status bar view. init must come
        // last because the settings above take effect only when it runs.
        immersionBar.titleBar(view);
        immersionBar.statusBarView(view);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
    }

    public void initListener() {}

    /**
     * Runs in onCreate after initData and before initListener, with the layout already inflated
     * and bound.
     */
    public abstract void initView();

    public void initData() {}

    /** 页面是否沉浸式 */
    public abstract boolean isImmersive();

    /**
     * Returning false hides the toolbar in onCreate and makes setupTitleBar pass null to
     * applyStatusBar.
     */
    public abstract boolean hasTitleBar();

    public abstract int getLayoutId();

    /**
     * Checked in both onCreate and onDestroy, so it must return the same value each time or
     * registration and unregistration will not pair up.
     */
    public abstract boolean usesEventBus();

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(this, message);
        }
    }

    public void showStatus(StatusType statusType, View rootView) {
        View successView = inflater.inflate(R.layout.status_order_empty_layout, null);
        if (statusType == StatusType.NORMAL_STATUS) {
            ImageView emptyImg =
                    (ImageView) successView.findViewById(R.id.iv_status_empty_img);
            emptyImg.setImageResource(R.mipmap.statue_no_data_icon);
        } else if (statusType == StatusType.STATUS_SEARCH_ENPTY) {
            ((ImageView) successView.findViewById(R.id.iv_status_empty_img))
                    .setImageResource(R.mipmap.statue_search_empty_icon);
        }
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(rootView);
        builder.setEmptyLayout(successView);
        builder.setErrorLayout(R.layout.status_error_layout);
        // The same image view is the click target on both the empty and the error layout, and its
        // clicks come back to this activity's listener methods.
        builder.setEmptyClickViewID(R.id.iv_status_empty_img).setErrorClickViewID(R.id.iv_status_empty_img);
        builder.setDefaultLayoutsBackgroundColor(-1);
        builder.setOnStatusChildClickListener(this);
        statusLayout = builder.build();
    }

    /**
     * 空页面内部View点击事件
     */
    @Override
    public void onEmptyChildClick(View view) {}

    /**
     * 错误页面子view点击事件
     */
    public void onErrorChildViewClick(View view) {}

    /**
     * 自定义页面子view点击事件
     */
    @Override
    public void onCustomerChildClick(View view) {}

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean isShouldHideInput = false;
            if (v != null && (v instanceof EditText)) {
                int[] leftTop = new int[2];
                // 获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int right = left + v.getWidth();
                int bottom = top + v.getHeight();
                // Bounds are exclusive. For a field at left 40, top 200, width 300 and height 50,
                // a tap at (100, 230) keeps the keyboard. A tap at (100, 260), or on the edge x =
                // 40, hides it.
                if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                    // 点击位置在输入框范围内，不隐藏输入法
                    isShouldHideInput = false;
                } else {
                    isShouldHideInput = true;
                }
            }
            if (isShouldHideInput && (v != null)) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any system font scale other than 1, such as 1.3, is reset to 1 on the shared Resources,
        // so text keeps its designed size.
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration configuration = res.getConfiguration();
            configuration.fontScale = (float) 1;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * onCreate does not call this; a subclass must call it for the status bar styling to apply.
     */
    public void setupTitleBar() {
        if (hasTitleBar()) {
            applyStatusBar(toolbar);
        } else {
            applyStatusBar((View) null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isImmersive()) {
            ImmersionBar.with(this).init();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_toobar_layout);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        titleBar = findViewById(R.id.rl_common_bar);
        toolbar = findViewById(R.id.common_toobar);
        if (!hasTitleBar()) {
            toolbar.setVisibility(View.GONE);
        }
        if (isImmersive()) {
            ImmersionBar.with(this).init();
        }
        debugHintView = (TextView) findViewById(R.id.tv_debug_hint);
        debugHintView.setVisibility(View.GONE);
        FrameLayout contentView = (FrameLayout) findViewById(R.id.view_content);
        inflater = LayoutInflater.from(this);
        // Attached to contentView at once, so the views exist before ButterKnife.bind looks them
        // up.
        inflater.inflate(getLayoutId(), contentView);
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this);
        // initData runs before initView, so data setup cannot rely on anything initView creates.
        initData();
        initView();
        initListener();
        ActivitySet.addActivity(this, getClass());
        dialogBuilder = new AlertDialog.Builder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // ImmersionBar 3.x releases the page's bar instance itself when the page is destroyed
        // (its lifecycle fragment), so nothing is detached here.
        // 取消以本页面为 tag 的网络请求
        OkGo httpManager = OkGo.getInstance();
        // Both queued and running calls are scanned. Only those whose request tag equals this
        // activity are cancelled, so other screens' requests continue.
        for (Call call : httpManager.getOkHttpClient().dispatcher().queuedCalls()) {
            if (equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : httpManager.getOkHttpClient().dispatcher().runningCalls()) {
            if (equals(call.request().tag())) {
                call.cancel();
            }
        }
        ActivitySet.removeActivity(this);
    }

    @Override
    public void onErrorChildClick(View view) {
        // Without a connection the retry is replaced by a toast, so onErrorChildViewClick runs
        // only while online.
        if (NetUtil.isConnected(this)) {
            onErrorChildViewClick(view);
        } else {
            showToast("网络不可用");
        }
    }

    /**
     * Set to true here once all permissions are granted; PermissionDeniedListener may overwrite it
     * with a later request result.
     */
    public boolean permissionGranted=false;

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.onPermissionsResult(requestCode, permissions, grantResults, new PermissionsUtils.PremissionsCall() {
            @Override
            public void onAllPremissionHava(boolean granted) {
                if (granted) {
                    permissionGranted=true;
                    return;
                }
            }

            @Override
            public void onErrorPremissions(ArrayList<String> arrayList) {
                // Once permissions have been granted, the refusal dialog is not shown.
                if (!permissionGranted) {
                    BaseActivity baseActivity = BaseActivity.this;
                    // A new non-cancelable dialog is built on each refusal, so the user must
                    // choose either close, which asks again for the denied permissions, or
                    // settings.
                    baseActivity.dialog = baseActivity.dialogBuilder.setMessage("当前应用缺少必要权限。\n请点击“设置”-“权限”-“打开所需权限”").setTitle("帮助").setCancelable(false).setNegativeButton("关闭", new PermissionDeniedListener(BaseActivity.this, arrayList)).setPositiveButton("设置", new PermissionSettingListener(BaseActivity.this)).create();
                    if (!BaseActivity.this.dialog.isShowing()) {
                        BaseActivity.this.dialog.show();
                    }
                }
            }

            @Override
            public void onSuccessPremissions(ArrayList<String> arrayList) {
            }
        });
    }

    public static void launch(Activity from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }
}
