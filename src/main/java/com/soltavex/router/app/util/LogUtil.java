package com.soltavex.router.app.util;

import android.util.Log;

/**
 * The app's log: android.util.Log, silent unless debug mode is on (set from the APK's debuggable flag).
 */
public class LogUtil {

    private static boolean isDebug;

    public static void setDebugMode(boolean debug) {
        isDebug = debug;
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
