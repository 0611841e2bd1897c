package com.pridevex.owner.support;

import com.pridevex.owner.activity.LoginActivity;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.view.VerifyView;

import org.junit.Before;
import org.junit.BeforeClass;

import server.OwnerServer;

/** A test against the server stand-in, which is back at its seed state before each test. */
public abstract class AppTest {
    protected OwnerServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        ServerRule.start();
    }

    @Before
    public void resetServer() throws Exception {
        server = ServerRule.reset();
    }

    /** Types the code the server drew for the captcha the view shows. */
    protected void solveCaptcha(VerifyView view) {
        ServerRule.waitFor(() -> !view.getVerifyKey().isEmpty());
        view.codeInput.setText(server.captchas.get(view.getVerifyKey()));
    }

    /** Logs in on the login screen by password, with the privacy box checked and the captcha solved. */
    protected void passwordLogin(LoginActivity login, String name, String password) {
        login.cbContract.setChecked(true);
        login.edName.setText(name);
        login.etPwd.setText(password);
        solveCaptcha(login.verifyViewPwd);
        ServerRule.enableClicks();
        login.tvLogin.performClick();
    }

    /** owner01 (user 1) is signed in, as after its login. */
    protected void signIn() {
        server.tokens.put("t-owner01", 1);
        Constant.mPreManager.setAccess_token("t-owner01");
    }
}
