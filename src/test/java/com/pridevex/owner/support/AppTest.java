package com.pridevex.owner.support;

import com.pridevex.owner.common.util.Constant;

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

    /** owner01 (user 1) is signed in, as after its login. */
    protected void signIn() {
        server.tokens.put("t-owner01", 1);
        Constant.mPreManager.setAccess_token("t-owner01");
    }
}
