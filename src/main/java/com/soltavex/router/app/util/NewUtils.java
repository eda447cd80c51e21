package com.soltavex.router.app.util;

import java.util.Locale;

public class NewUtils {

    /** A rate in KB/s written in Mbit/s, e.g. 128 -> "1.00Mbps". */
    public static String formatSpeedKB_To_Mb(int speedKB) {
        return String.format(Locale.US, "%.2fMbps", speedKB * 8 / 1024f);
    }
}
