/*
 * Stand-in for the Facebook SDK's AppEventsLogger (install/ad tracking, not used here): it sends
 * nothing and only logs that it was called.
 */
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        Log.i("AppEventsLogger", "stand-in: activateApp does nothing");
    }
}
