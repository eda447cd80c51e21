/* Part of the small NoHttp replacement (see NoHttp.java): its debug log switch and tag. */
package com.yanzhenjie.nohttp;

import android.util.Log;

public final class Logger {

    private static boolean sDebug;
    private static String sTag = "NoHttp";

    private Logger() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(sTag, msg);
        }
    }
}
