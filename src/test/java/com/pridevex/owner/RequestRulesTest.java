/*
 * Tests how PortLoadCallback reports a request. recorder wraps it so each callback appends a line
 * to calls, while failures and errors still go through the base class's handling. Each test sends
 * its request to a different kind of host through the api.host property and restores the property
 * afterwards.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pridevex.owner.activity.LoginActivity;
import com.pridevex.owner.common.https.Callback.PortLoadCallback;
import com.pridevex.owner.common.https.enpty.QueryMsg;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** How the app's request callback reports what comes back, or does not. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest extends AppTest {
    /**
     * Tests read it only after waiting, since the callbacks may arrive after the request returns.
     */
    private final List<String> calls = new ArrayList<>();

    private PortLoadCallback<QueryMsg<Object>> recorder(LoginActivity screen) {
        return new PortLoadCallback<QueryMsg<Object>>(screen, false) {
            @Override
            public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
                // onSuccess does not call super, so a success adds a line and nothing else.
                calls.add("success " + msg);
            }

            @Override
            public void onFail(int code, String msg) {
                // super runs first so the base class still shows its toast, which the tests then
                // read.
                super.onFail(code, msg);
                calls.add("fail " + code);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                calls.add("error");
            }
        };
    }

    @Test
    public void aRequestOfAClosedScreenIsCancelledAndReportsNothing() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Saved so the finally block can restore it for the tests that run after this one.
        String host = System.getProperty("api.host");
        // a server that takes the connection and never answers, so the request is still running
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress())) {
            // Port 0 lets the system pick a free port. The socket accepts connections on loopback
            // but never answers, so the call stays running.
            System.setProperty("api.host", "http://127.0.0.1:" + silent.getLocalPort());
            new PostRequest<QueryMsg<Object>>("https://api.example/login/getUserInfo").execute(recorder(controller.get()));
            // The screen is destroyed only once a call is in flight, otherwise there would be
            // nothing to cancel.
            ServerRule.waitFor(() -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0);
            // The assertions below require that destroying the screen leaves no running call and
            // reports no callback.
            controller.pause().stop().destroy();
            // The pause gives a cancelled call time to end on its own thread and post a callback.
            // Idling the main looper then runs anything posted, so an empty calls list means
            // nothing was reported.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setProperty("api.host", host);
        }
        assertTrue(calls.toString(), calls.isEmpty());
        assertEquals(0, com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount());
    }

    @Test
    public void aFailedConnectionIsAnErrorWithAToast() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String host = System.getProperty("api.host");
        // Nothing listens on loopback port 1, so the connection is refused and onError runs.
        System.setProperty("api.host", "http://127.0.0.1:1");
        try {
            new PostRequest<QueryMsg<Object>>("https://api.example/login/getUserInfo").execute(recorder(screen));
            ServerRule.waitFor(() -> calls.size() == 1);
        } finally {
            System.setProperty("api.host", host);
        }
        assertEquals("error", calls.get(0));
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailureCodeGoesToOnFailWithTheServersMessage() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sent with no captcha, the login gets a failure code of 0 and the server's message, which
        // the base class shows as a toast.
        new PostRequest<QueryMsg<Object>>("https://api.example/login/doSysLogin").execute(recorder(screen));
        ServerRule.waitFor(() -> !calls.isEmpty());
        assertEquals("fail 0", calls.get(0));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
