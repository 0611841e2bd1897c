/*
 * Installs a process-wide uncaught-exception handler that logs each exception with its thread's
 * name, then passes it to the handler that was in place before init, so the earlier crash
 * behaviour still follows.
 */
package com.pridevex.owner.common.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs every uncaught exception, then hands it on to the handler that was installed before.
 */
public class AndroidCrash implements Thread.UncaughtExceptionHandler {
    private static final AndroidCrash INSTANCE = new AndroidCrash();
    private Thread.UncaughtExceptionHandler previous;

    public static AndroidCrash getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The check stops a second init from storing this handler as its own predecessor, which
        // would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("AndroidCrash", "uncaught in " + thread.getName(), e);
        // With no earlier handler, the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
