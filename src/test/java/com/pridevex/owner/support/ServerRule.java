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

    /** A fresh server (fresh state); the app's requests go to it through api.host. */
    public static OwnerServer start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new OwnerServer(0);
        System.setProperty("api.host", "http://127.0.0.1:" + server.port());
        return server;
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
