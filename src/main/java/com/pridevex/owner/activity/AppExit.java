package com.pridevex.owner.activity;

import com.pridevex.owner.common.util.ActivitySet;

/** Leaves the app: every open screen is closed. */
public class AppExit {

    public static void exit() {
        ActivitySet.removeAllActivity();
    }
}
