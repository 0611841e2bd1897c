/*
 * Tests the login screen against the test server. Each test builds a fresh LoginActivity, fills
 * its fields directly and clicks, then waits on the saved preferences, the server's maps or the
 * latest toast before asserting. Both the privacy check box and a captcha solved through
 * solveCaptcha are needed before a login click gets as far as a request, as
 * uncheckedPrivacyBoxStopsTheLogin shows.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridevex.owner.activity.LoginActivity;
import com.pridevex.owner.activity.MainActivity;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // setup runs create, start and resume, so the views are bound before a test types into
        // them.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Gives the class name of the next activity the screen started, or null if it started none;
     * Robolectric removes that intent from its queue, so a second call sees the one after it.
     */
    private String nextScreen() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensMain() {
        passwordLogin(activity, "owner01", "Owner@2024");
        // The token is saved only after the login reply has been handled, so the test waits for it
        // before looking for the next screen.
        ServerRule.waitFor(() -> !Constant.mPreManager.getAccess_token().isEmpty());
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("张货主", Constant.mPreManager.getAliasName());
        // The server's token map holds the token the app saved, with the value 1.
        assertEquals(1, (int) server.tokens.get(Constant.mPreManager.getAccess_token()));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndANewCaptcha() {
        activity.cbContract.setChecked(true);
        activity.edName.setText("owner01");
        activity.etPwd.setText("wrong");
        solveCaptcha(activity.verifyViewPwd);
        // The first key is kept so the wait below can prove the failed login replaced the captcha.
        String firstKey = activity.verifyViewPwd.getVerifyKey();
        activity.tvLogin.performClick();
        ServerRule.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Both conditions are needed: an empty key would only show the old captcha was dropped,
        // not that a new one arrived.
        ServerRule.waitFor(() -> !activity.verifyViewPwd.getVerifyKey().isEmpty()
                && !firstKey.equals(activity.verifyViewPwd.getVerifyKey()));
        assertTrue(Constant.mPreManager.getAccess_token().isEmpty());
        assertNull(nextScreen());
    }

    @Test
    public void thePrivacyLinkShowsThePolicyPdf() {
        activity.tvContract.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        com.pridevex.owner.activity.WebViewActivity web =
                Robolectric.buildActivity(com.pridevex.owner.activity.WebViewActivity.class, next).setup().get();
        assertEquals("隐私协议", web.toolbar.titleView.getText().toString());
        assertEquals("file:///android_asset/pdf.html?http://files.example/android/apk/20211203/21_1638525121275.pdf",
                shadowOf(web.mWebView).getLastLoadedUrl());
    }

    @Test
    public void uncheckedPrivacyBoxStopsTheLogin() {
        activity.edName.setText("owner01");
        activity.etPwd.setText("Owner@2024");
        solveCaptcha(activity.verifyViewPwd);
        activity.tvLogin.performClick();
        assertEquals("请勾选隐私政策！", ShadowToast.getTextOfLatestToast());
        // The click stops at the check-box toast before any request, so the server still holds the
        // solved captcha under its key.
        assertNotEquals(null, server.captchas.get(activity.verifyViewPwd.getVerifyKey()));
    }

    @Test
    public void smsCodeThenSmsLogin() {
        // Switches the screen to SMS mode, which has its own phone field and captcha view.
        activity.tvLoginType.performClick();
        activity.cbContract.setChecked(true);
        activity.edTel.setText("13800000001");
        solveCaptcha(activity.verifyViewSms);
        activity.tvSendCode.performClick();
        // The sent code is read from the server's map under the bare phone number and typed into
        // the code field.
        ServerRule.waitFor(() -> server.smsCodes.containsKey("13800000001"));
        // The send button stays disabled once the code request has gone through, so the wait
        // confirms the reply was handled.
        ServerRule.waitFor(() -> !activity.tvSendCode.isEnabled());
        activity.etCode.setText(server.smsCodes.get("13800000001"));
        activity.tvLogin.performClick();
        ServerRule.waitFor(() -> !Constant.mPreManager.getAccess_token().isEmpty());
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(Constant.mPreManager.getLoginType());
    }
}
