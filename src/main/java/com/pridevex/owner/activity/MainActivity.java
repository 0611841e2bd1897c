/*
 * Hosts the app's main screen, where a bottom radio bar switches among three tab fragments that
 * are kept in a cache and shown or hidden inside one container. At start it asks for storage,
 * location and camera permissions, loads the user's profile into the preference store and checks
 * for an update. When the stored first-login flag is set, a dialog built in initData offers to
 * change the password or log out. EventBus events either reload the profile or, for token events,
 * show a message, clear stored user data and restart at the login screen. Back presses go first to
 * the current fragment, then to the home tab, then to a three-second double-press before the app
 * exits.
 */
package com.pridevex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.callback.MainLogoutCallback;
import app.ui.base.BaseActivity;
import app.ui.listener.ActionListener;
import app.owner.core.common.update.UpdateState;
import app.dialog.comment.MainCommentDialog;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pridevex.owner.R;
import com.pridevex.owner.common.enpty.SelfHashMap;
import com.pridevex.owner.common.enpty.eventbusBean.EventMsg;
import com.pridevex.owner.common.enpty.eventbusBean.TokenEventBus;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.common.util.ActivitySet;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.common.util.LogUtils;
import com.pridevex.owner.common.util.NetUtil;
import com.pridevex.owner.common.util.PermissionsUtils;
import com.pridevex.owner.common.util.ToastUtils;
import com.pridevex.owner.fragment.FaceHomeFragment;
import com.pridevex.owner.fragment.FaceMineFragment2;
import com.pridevex.owner.fragment.FaceOrderFragment;

import com.gyf.immersionbar.ImmersionBar;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_bottom_bar)
    public RadioGroup bottomBarGroup;
    @BindView(R.id.frame_layout)
    public FrameLayout frameLayout;
    /**
     * Id of the tab last shown through the listener. It starts at 0 and the initial home display
     * in initData does not set it, so the first check of any tab, home included, runs
     * showFragment.
     */
    public int lastCheckedId;
    /**
     * Volatile because a background thread clears it three seconds after the first back press
     * while the main thread reads it.
     */
    public volatile boolean backPressedOnce = false;

    /**
     * Keyed by radio button id, so each tab's fragment is created once and reused on later visits.
     */
    public HashMap<Integer, Fragment> fragmentCache = new HashMap<>();
    public FragmentManager fragmentManager;
    /**
     * The fragment most recently passed through showFragment; onBackPressed casts it to
     * ActionListener.
     */
    public Fragment currentFragment;

    /**
     * Stays null until a profile load returns data; onResume reloads only when it is non-null, so
     * the first load comes from initView.
     */
    public SelfHashMap userInfo;
    public MainCommentDialog securityDialog;

    /**
     * Sends the logout GET request; MainLogoutCallback receives the activity for both of its first
     * two arguments.
     */
    public static void logout(MainActivity activity) {
        new GetRequest<QueryMsg<HashMap<String, Object>>>("https://app-api.example/login/loginOut")
                .execute(new MainLogoutCallback(activity, activity, false));
    }

    public static void startMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // All four permissions are requested together in one call.
        ArrayList<String> permissionGroup = new ArrayList<>();
        permissionGroup.add(PermissionsUtils.READ_EXTERNAL_STORAGE);
        permissionGroup.add(PermissionsUtils.WRITE_EXTERNAL_STORAGE);
        permissionGroup.add(PermissionsUtils.ACCESS_BACKGROUND_LOCATION);
        permissionGroup.add(PermissionsUtils.CAMERA);
        PermissionsUtils.requestPermission(this, permissionGroup);

        permissionGranted = true;

        //登录后的修改密码提示
        if (Constant.mPreManager.getLoginFirst()) {
            securityDialog.show();
            LogUtils.e("show dialog");
        }
        // The flag checked above is the value stored by an earlier load; this load refreshes it
        // for later launches.
        loadUserInfo();

        UpdateState.with(this).checkUpdate(false);

    }

    @Override
    public void initData() {
        // Must be set before showFragment, which begins its transactions on it.
        fragmentManager = getSupportFragmentManager();
        // Shows the home fragment directly, without going through the radio listener.
        showFragment(R.id.tab_home);//默认首页

        Constant.appVersion = "1.0.4";// 设置version号
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.0F);
        statusBar.statusBarColor(R.color.gray_999999);
        statusBar.init();


        // The dialog is configured here, but only the first-login check in initView shows it.
        securityDialog = new MainCommentDialog(this);
        securityDialog.titleText = "安全提示";
        securityDialog.messageText = "请修改密码！";
        securityDialog.confirmText = "修改密码";
        securityDialog.cancelText = "退出登录";
        // "退出登录" is the cancel button and reports false; "修改密码" is the sure button and
        // reports true.
        securityDialog.callback = new MainCommentDialog.MainCommentCallback() {
            @Override
            public void onResult(android.app.Dialog dialog, boolean confirm) {
                // The cancel button logs the user out and does not open the password screen.
                if (!confirm) {
                    logout(MainActivity.this);
                    return;
                }
                // Registers this activity in ActivitySet before opening the password settings
                // screen.
                ActivitySet.addActivity(MainActivity.this);
                SettingLoginPassWordActivity.start(MainActivity.this, 1, true);

            }
        };
    }

    @Override
    public void initListener() {
        // Re-checking the tab that is already selected does nothing, so a fragment is never
        // re-added or reshown twice in a row.
        bottomBarGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (lastCheckedId != checkedId) {
                showFragment(checkedId);
                lastCheckedId = checkedId;
            }
        });
    }

    /**
     * Looks up or creates the tab's fragment and then shows it. If the manager does not yet hold
     * the fragment, every added fragment is hidden and this one is added; otherwise this one is
     * shown and every other cached fragment is hidden. For example, showing home adds it, tapping
     * orders hides home and adds orders, and tapping home again takes the second branch, which
     * shows home and hides orders.
     */
    public final void showFragment(int checkedId) {
        Fragment fragment = fragmentCache.get(checkedId);
        if (fragment == null) {
            if (checkedId == R.id.tab_home) {
                fragment = new FaceHomeFragment();
            } else if (checkedId == R.id.tab_table) {
                fragment = new FaceOrderFragment();
            } else if (checkedId == R.id.tab_person) {
                fragment = new FaceMineFragment2();
            }

            fragmentCache.put(checkedId, fragment);
        }
        currentFragment = fragment;
        // Runs each time the tab is shown, before the fragment is added or shown in the
        // transaction.
        if (fragment instanceof ActionListener) {  // 接口回调
            ((ActionListener) fragment).performAction();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Treats a null fragment list like one that lacks the fragment, and takes the add path.
        if (fragmentManager.getFragments() == null || !fragmentManager.getFragments().contains(currentFragment)) {
            if (fragmentManager.getFragments() != null) {
                for (Fragment fragmentAdded : fragmentManager.getFragments()) {
                    if (!currentFragment.equals(fragmentAdded))
                        ft.hide(fragmentAdded);
                }
            }

            ft.add(R.id.frame_layout, currentFragment);
            ft.show(currentFragment);
            ft.commit();
        } else {//show the current fragment, hide the others
            for (Fragment fragmentAdded : fragmentCache.values()) {
                if (fragmentAdded.equals(currentFragment))
                    ft.show(fragmentAdded);
                else
                    ft.hide(fragmentAdded);
            }
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment that reports isEnabled consumes the back press entirely.
        if (((ActionListener) currentFragment).isEnabled()) {
            return;
        }
        // From any other tab, back switches to home, and the radio listener then shows the home
        // fragment.
        if (R.id.tab_home != bottomBarGroup.getCheckedRadioButtonId()) {
            bottomBarGroup.check(R.id.tab_home);
            return;
        }
        // The first press shows a toast and arms the flag; a second press within 3000 ms calls
        // AppExit.exit(), and after that the thread resets the flag.
        if (!backPressedOnce) {
            Toast.makeText(this, "再点一次退出", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000 * 3);
                    } catch (Exception e) {

                    }
                    backPressedOnce = false;
                }
            }.start();
        } else {
            AppExit.exit();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userInfo != null) {//获取个人信息
            loadUserInfo();
        }
        try {
            // Refreshed on every resume; if the lookup throws, the stack trace is printed and the
            // previous value stays.
            Constant.ip = NetUtil.getNetIp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts empty params to the profile endpoint; error and failure only defer to the base
     * callback, and success copies the profile fields into the preference manager.
     */
    public void loadUserInfo() {
        HttpParams params = new HttpParams();
        new PostRequest<QueryMsg<SelfHashMap<String, Object>>>("https://app-api.example/login/getUserInfo")
                .params(params)
                .execute(new PortLoadCallback<QueryMsg<SelfHashMap<String, Object>>>(this, false) {
                    @Override
                    public void onError(String s) {
                        super.onError(s);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
                        // If the body carries no data, userInfo becomes null and the stored fields
                        // stay as they were, so onResume stops reloading until another load
                        // returns data.
                        SelfHashMap<String, Object> data = response.body().getData();
                        userInfo = data;
                        if (userInfo != null) {
                            Constant.mPreManager.setAliasName(userInfo.getAllString("alias"));//昵称
                            Constant.mPreManager.setUserId(userInfo.getInteger("id"));//userId
                            Constant.mPreManager.setUserTel(userInfo.getAllString("userMobile"));//电话
                            Constant.mPreManager.setUserImage(userInfo.getAllString("image"));// 头像
                            Constant.mPreManager.setLoginName(userInfo.getAllString("loginName"));//工号
                            Constant.mPreManager.setRoleName(userInfo.getAllString("roleName"));
                            Constant.mPreManager.setGroupName(userInfo.getAllString("groupName"));//组
                            Constant.mPreManager.setGroupId(userInfo.getInteger("groupId"));//组Id
                            // Only a value of 1 sets the first-login flag that initView reads on a
                            // later launch.
                            Constant.mPreManager.setLoginFirst(userInfo.getInteger("firstLogin") == 1);
                        }

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msg) {
        // Only EventMsg code 2008 triggers a profile reload; other codes are ignored here.
        if (msg.getCode() == 2008) {
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TokenEventBus event) {
        // Each listed code picks its own message and any other code gets the general expired-login
        // message; every case then clears stored user data and opens the login screen.
        int message = event.getMessage();
        if (message == -996) {
            ToastUtils.ToastMessage(this, "", "请登录后再试", -1);
        } else if (message == -998) {
            ToastUtils.ToastMessage(this, "", "您的账号已在其他设备登录,如果不是您本人所为,请尝试重新登录.", -1);
        } else if (message == -999) {
            ToastUtils.showToast(this, "登录已超时,请重新登录");
        } else if (message == -99) {
            ToastUtils.ToastMessage(this, "", "退出登录成功", -1);
        } else {
            ToastUtils.ToastMessage(this, "", "登录失效,请重新登录", -1);
        }

        Constant.mPreManager.clearUserInfo();

        Intent intent = new Intent(this, LoginActivity.class);
        // Clears the activities tracked by ActivitySet before the login screen starts.
        ActivitySet.removeAllActivity();
        startActivity(intent);
    }
}
