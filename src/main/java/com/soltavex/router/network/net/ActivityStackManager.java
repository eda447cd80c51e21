/*
 * Keeps a static list of activities that callers add and remove. It fetches one counting down from
 * the newest, and clean() finishes them all.
 */
package com.soltavex.router.network.net;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, oldest first. */
public class ActivityStackManager {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static Activity getTheLastActvity() {
        return getTheLastActvity(1);
    }

    /** The n-th activity from the top (1 = the top one), or null. */
    public static synchronized Activity getTheLastActvity(int n) {
        int index = ACTIVITIES.size() - n;
        // Example: with 3 activities, n = 1 gives index 2, the newest, and n = 4 gives -1 and
        // null.
        return index >= 0 && n > 0 ? ACTIVITIES.get(index) : null;
    }

    public static synchronized void clean() {
        // Loops over a copy, so the loop is unaffected if the list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(ACTIVITIES))
            activity.finish();
        ACTIVITIES.clear();
    }
}
