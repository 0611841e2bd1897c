package com.pridevex.owner.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.OwnerServer;

/** The server stand-in on a free loopback port, and waiting for HTTP answers on the main looper. */
public final class ServerRule {
    private static OwnerServer server;

    private ServerRule() {}

    /** The server of this JVM (started once); the app's requests reach it through api.host. */
    public static OwnerServer start() throws IOException {
        if (server == null) {
            server = new OwnerServer(0);
            System.setProperty("api.host", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** Before each test: the server back at its seed state, clicks on. */
    public static OwnerServer reset() throws IOException {
        start().reset();
        enableClicks();
        return server;
    }

    /**
     * ButterKnife's click debounce is one static switch, turned back on by a message on the main
     * looper; a test that ends before that message runs leaves it off for the next test.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for the start of the named screen, skipping other started intents, and returns its
     * intent; with no screen, the first started intent that names no component.
     */
    public static android.content.Intent started(android.app.Activity from, Class<?> screen) {
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(() -> {
            for (android.content.Intent next = shadowOf(from).getNextStartedActivity(); next != null;
                 next = shadowOf(from).getNextStartedActivity()) {
                if (screen == null ? next.getComponent() == null && next.getData() != null
                        : next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The laid-out row of a list at the given position. */
    public static android.view.View item(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Idles the main looper until the condition holds (answers arrive on OkHttp threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not met in time");
    }
}
