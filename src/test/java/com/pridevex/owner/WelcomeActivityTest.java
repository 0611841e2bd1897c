/*
 * Tests the welcome screen's countdown on Robolectric's paused main looper, where idleFor advances
 * the clock and runs due ticks. The label counts 3, 2, 1 seconds one second apart. When it runs
 * out, or when the label is tapped, the screen opens LoginActivity, or MainActivity if an access
 * token is stored.
 */
package com.pridevex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pridevex.owner.activity.LoginActivity;
import com.pridevex.owner.activity.MainActivity;
import com.pridevex.owner.activity.WelcomeActivity;
import com.pridevex.owner.common.util.Constant;
import com.pridevex.owner.support.AppTest;
import com.pridevex.owner.support.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends AppTest {

    private String nextScreen(WelcomeActivity activity) {
        // getNextStartedActivity takes the intent off the recorded queue, so each call sees only
        // intents started since the one before; null means nothing started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void countsDownThreeSecondsThenOpensLoginWithoutToken() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("3S 点击 跳过", activity.jump.getText().toString());
        // Each 1000 ms step runs exactly one tick, so the label drops by one second per step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2S 点击 跳过", activity.jump.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("1S 点击 跳过", activity.jump.getText().toString());
        // At 2000 ms nothing has started yet; the next screen only opens on the third tick.
        assertNull(nextScreen(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void storedTokenOpensMain() {
        // The token is stored before the activity is built, so its choice of next screen sees it.
        Constant.mPreManager.setAccess_token("a-token");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void tapOnJumpSkipsTheCountdown() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The tap opens login at once, without advancing the looper clock.
        activity.jump.performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
    }
}
