/*
 * Runs the account and settings flows. setUp signs in, builds MainActivity and waits until the
 * profile reply has stored the phone. openSettings reaches SettingActivity through the mine tab,
 * and follow builds each screen from the intent the previous one started. SMS codes are read from
 * the server's smsCodes map under keys that join a purpose and a phone, and saved values are
 * checked in server.users.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.pridevex.owner.activity.LoginActivity;
import com.pridevex.owner.activity.MainActivity;
import com.pridevex.owner.activity.RegistActivity2;
import com.pridevex.owner.activity.SettingActivity;
import com.pridevex.owner.activity.SettingLoginPassWordActivity;
import com.pridevex.owner.activity.SettingNickNameActivity;
import com.pridevex.owner.activity.SettingPhoneActivity;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.fragment.FaceMineFragment2;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored phone comes from the profile reply; the later flows expect it to be filled
        // in.
        ServerRule.waitFor(() -> "13800000001".equals(Constant.mPreManager.getUserTel()));
    }

    /**
     * User ids count from 1 and the list from 0, so user(1) is the first entry.
     */
    private Map<String, Object> user(int id) {
        return server.users.get(id - 1);
    }

    /**
     * ServerRule.started supplies the intent that from started for that screen, so the built
     * screen gets its extras.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, ServerRule.started(from, screen)).setup().get();
    }

    private SettingActivity openSettings() {
        main.bottomBarGroup.check(R.id.tab_person);
        FaceMineFragment2 mine = (FaceMineFragment2) main.currentFragment;
        // The mine fragment's root view exists only after the fragment has been created.
        ServerRule.waitFor(() -> mine.rootView != null);
        mine.rootView.findViewById(R.id.tv_setting_mine).performClick();
        return follow(main, SettingActivity.class);
    }

    /** Confirms the latest LogoutDialog (its sure button). */
    private static void confirmLatestDialog() {
        // The latest dialog is the one the last click opened, so this must follow that click
        // directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.but_sure_dialog_comment).performClick();
    }

    /** Solves the captcha, asks for the reset SMS code of the phone and types the code the server sent. */
    private void enterResetCode(SettingLoginPassWordActivity reset, String phone) {
        solveCaptcha(reset.verifyView);
        reset.tvResettingPhoneVerify.performClick();
        // Reset codes are stored under "reset:" plus the phone, apart from login codes and
        // phone-change codes.
        ServerRule.waitFor(() -> server.smsCodes.containsKey("reset:" + phone));
        reset.etResettingVerify.setText(server.smsCodes.get("reset:" + phone));
    }

    @Test
    public void theNicknameIsSavedAndShownInSettingsAndTheMineTab() {
        SettingActivity settings = openSettings();
        settings.nicknameSetting.performClick();
        SettingNickNameActivity nick = follow(settings, SettingNickNameActivity.class);
        nick.etNickName.setText("新昵称");
        nick.btnNext.performClick();
        ServerRule.waitFor(nick::isFinishing);
        assertEquals("新昵称", user(1).get("alias"));
        // onResume is called by hand so the screen reads the saved nickname again.
        settings.onResume();
        assertEquals("新昵称", settings.nicknameSetting.getValue());
        // Switching away and back makes the mine tab refresh the name, and idling the looper lets
        // that refresh run.
        main.bottomBarGroup.check(R.id.tab_home);
        main.bottomBarGroup.check(R.id.tab_person);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("新昵称", ((FaceMineFragment2) main.currentFragment).tvPersonName.getText().toString());
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws Exception {
        SettingActivity settings = openSettings();
        File photo = new File(settings.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 PNG is written to the cache so the picked result points at a real file to
            // upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        settings.ivHead.performClick();
        // Item 1, the second entry of the chooser, starts a picker for a result with request code
        // 100.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        // The test hands the result back itself, with the file's URI as its data.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ServerRule.waitFor(() -> "更换头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = String.valueOf(user(1).get("image"));
        // The upload returns a URL under /files/, which is saved on the server user and in the
        // preferences; server.files then holds just that one upload.
        assertTrue(url, url.contains("/files/"));
        assertEquals(url, Constant.mPreManager.getUserImage());
        assertEquals(1, server.files.size());
    }

    @Test
    public void thePhoneChangesInTwoSteps() {
        SettingActivity settings = openSettings();
        settings.settingPhone.performClick();
        SettingPhoneActivity step0 = follow(settings, SettingPhoneActivity.class);
        // The first step starts with the current phone filled in and verifies it with a code
        // stored under "change:" plus that number.
        assertEquals("13800000001", step0.etSettingPhone.getPhoneText());
        step0.tvSettingPhoneVerify.performClick();
        ServerRule.waitFor(() -> server.smsCodes.containsKey("change:13800000001"));
        step0.etSettingVerify.setText(server.smsCodes.get("change:13800000001"));
        ServerRule.enableClicks();
        step0.btnNext.performClick();
        // A successful first step starts the same activity again, now for the new number.
        SettingPhoneActivity step1 = follow(step0, SettingPhoneActivity.class);
        step1.etSettingPhone.setText("13811112222");
        step1.tvSettingPhoneVerify.performClick();
        ServerRule.waitFor(() -> server.smsCodes.containsKey("change:13811112222"));
        step1.etSettingVerify.setText(server.smsCodes.get("change:13811112222"));
        ServerRule.enableClicks();
        step1.btnNext.performClick();
        // Success is shown in a dialog recognised by its message text. Confirming it ends the
        // session, while the new number stays in the preferences.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "手机号更换成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_dialog_comment)).getText().toString()));
        assertEquals("13811112222", user(1).get("userMobile"));
        confirmLatestDialog();
        ServerRule.waitFor(() -> Constant.mPreManager.getAccess_token().isEmpty());
        assertEquals("13811112222", Constant.mPreManager.getUserTel());
    }

    @Test
    public void theLoginPasswordChangesAndTheNewOneLogsIn() {
        SettingActivity settings = openSettings();
        settings.settingLogin.performClick();
        SettingLoginPassWordActivity change = follow(settings, SettingLoginPassWordActivity.class);
        change.etOldPassword.setText("Owner@2024");
        change.etLoginPwd.setText("abc");
        change.etLoginPwdAg.setText("abc");
        // A weak new password is refused with a toast before any request.
        change.btnSure.performClick();
        assertEquals("密码应由大小写字母加数字及特殊字符组成，长度为8-20位", ShadowToast.getTextOfLatestToast());
        change.etLoginPwd.setText("Freight#2025x");
        change.etLoginPwdAg.setText("Freight#2025x");
        ServerRule.enableClicks();
        change.btnSure.performClick();
        // The new password is saved on the server before the confirm dialog appears.
        ServerRule.waitFor(() -> change.confirmDialog.isShowing());
        assertEquals("Freight#2025x", user(1).get("pwd"));
        change.confirmDialog.confirmButton.performClick();
        // Confirming closes the screen and ends the session; the new password then logs in on the
        // login screen that main started.
        assertTrue(change.isFinishing());
        ServerRule.waitFor(() -> Constant.mPreManager.getAccess_token().isEmpty());
        LoginActivity login = follow(main, LoginActivity.class);
        passwordLogin(login, "owner01", "Freight#2025x");
        ServerRule.waitFor(() -> !Constant.mPreManager.getAccess_token().isEmpty());
    }

    @Test
    public void theLoginPasswordIsResetBySmsFromTheLoginScreen() {
        // Clearing the saved user lets the login screen start with no session.
        Constant.mPreManager.clearUserInfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.tvForget.performClick();
        SettingLoginPassWordActivity reset = follow(login, SettingLoginPassWordActivity.class);
        // This is the second user's phone, so the reset lands on user(2).
        reset.etResettingPhone.setText("13800000002");
        enterResetCode(reset, "13800000002");
        reset.etLoginPwd.setText("Cargo#2025y");
        reset.etLoginPwdAg.setText("Cargo#2025y");
        ServerRule.enableClicks();
        reset.btnSure.performClick();
        ServerRule.waitFor(() -> reset.confirmDialog.isShowing());
        assertEquals("Cargo#2025y", user(2).get("pwd"));
    }

    @Test
    public void thePayPasswordRowResetsItBySmsAndTheOldOneChangesIt() {
        SettingActivity settings = openSettings();
        settings.settingPayWord.performClick();
        SettingLoginPassWordActivity pay = follow(settings, SettingLoginPassWordActivity.class);
        // The pay password row opens the reset mode with the user's phone already filled in.
        assertEquals("13800000001", pay.etResettingPhone.getPhoneText());
        enterResetCode(pay, "13800000001");
        pay.etPayPwd.setText("852963");
        pay.etPayPwdAg.setText("852963");
        ServerRule.enableClicks();
        pay.btnSure.performClick();
        ServerRule.waitFor(() -> pay.confirmDialog.isShowing());
        assertEquals("852963", user(1).get("payPwd"));
        // With these arguments the same screen opens in the mode that asks for the old password,
        // as the fields filled next show.
        SettingLoginPassWordActivity.start(settings, 1, false);
        SettingLoginPassWordActivity change = follow(settings, SettingLoginPassWordActivity.class);
        change.etOldPassword.setText("852963");
        change.etPayPwd.setText("741852");
        change.etPayPwdAg.setText("741852");
        ServerRule.enableClicks();
        change.btnSure.performClick();
        ServerRule.waitFor(() -> change.confirmDialog.isShowing());
        assertEquals("741852", user(1).get("payPwd"));
    }

    @Test
    public void logoutEndsAtLogin() {
        SettingActivity settings = openSettings();
        settings.tvExit.performClick();
        // tvExit only logs out, while tvLogout below closes the account; both ask for confirmation
        // in the same dialog layout.
        confirmLatestDialog();
        ServerRule.waitFor(() -> Constant.mPreManager.getAccess_token().isEmpty());
        assertTrue(server.tokens.isEmpty());
        // Building the login screen through follow fails unless main started it.
        follow(main, LoginActivity.class);
    }

    @Test
    public void aClosedAccountCannotLogInAgain() {
        SettingActivity settings = openSettings();
        settings.tvLogout.performClick();
        confirmLatestDialog();
        ServerRule.waitFor(() -> Constant.mPreManager.getAccess_token().isEmpty());
        // The account is flagged as closed on the server, and the same credentials are then
        // refused with the wrong-password toast.
        assertEquals(Boolean.TRUE, user(1).get("closed"));
        LoginActivity login = follow(main, LoginActivity.class);
        passwordLogin(login, "owner01", "Owner@2024");
        ServerRule.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCompanyRegistersAndLogsIn() {
        Constant.mPreManager.clearUserInfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.tvResigist.performClick();
        RegistActivity2 regist = follow(login, RegistActivity2.class);
        regist.etCompanyName.setText("河北新材料");
        regist.etCompanyNumber.setText("91130200MA0000000X");
        regist.etPeopleName.setText("陈经理");
        regist.etPeopleTelephone.setText("13855556666");
        regist.etLoginName.setText("hbxcl");
        regist.etLoginPassword.setText("Hbxcl#2025");
        // The two passwords differ by one digit, so the mismatch toast appears before any request.
        regist.etLoginPassword2.setText("Hbxcl#2026");
        regist.tvRegist.performClick();
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        regist.etLoginPassword2.setText("Hbxcl#2025");
        ServerRule.enableClicks();
        regist.tvRegist.performClick();
        ServerRule.waitFor(regist::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // Registering finishes its own screen and returns to the same login activity, which the
        // test reuses.
        passwordLogin(login, "hbxcl", "Hbxcl#2025");
        ServerRule.waitFor(() -> !Constant.mPreManager.getAccess_token().isEmpty());
        // The group name saved after this login is the company name that was registered.
        assertEquals("河北新材料", Constant.mPreManager.getGroupName());
    }

    @Test
    public void clearingTheCacheShowsTheSizeAgain() throws Exception {
        SettingActivity settings = openSettings();
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "big.bin"))) {
            // 4096 bytes are written so the cache is not empty before the clear.
            out.write(new byte[4096]);
        }
        settings.tvClearCache.performClick();
        // Clearing deletes the cache files and shows the new size as "0B".
        assertEquals("0B", settings.tvClearCache.getValue());
        assertFalse(new File(settings.getCacheDir(), "big.bin").exists());
    }
}
