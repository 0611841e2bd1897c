/*
 * Keeps a static list of open Activity instances, each held at most once; screens add and remove
 * themselves, and removeAllActivity finishes every one still open and then empties the list.
 */
package com.pridevex.owner.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open screens, so that a session end can close them all. */
public class ActivitySet {
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * The class argument is ignored; this overload only adds the activity.
     */
    public static void addActivity(Activity activity, Class<?> cls) {
        addActivity(activity);
    }

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivity() {
        // Iterates over a copy, so the list may change while activities are finished without
        // breaking the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
