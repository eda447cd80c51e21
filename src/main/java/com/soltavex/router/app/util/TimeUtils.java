/*
 * Formats a router's Unix time in seconds as a clock time or a date in a fixed GMT offset of whole
 * hours.
 */
package com.soltavex.router.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The router's clock (seconds since 1970) shown in its time zone (whole hours from UTC).
 */
public class TimeUtils {

    public static String getTimeString(int timeZoneHours, long systime) {
        return format("HH:mm", timeZoneHours, systime);
    }

    public static String getDateString(int timeZoneHours, long systime) {
        return format("yyyy-MM-dd", timeZoneHours, systime);
    }

    private static String format(String pattern, int timeZoneHours, long systime) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // The zone id is built like GMT+08:00 for 8 or GMT-05:00 for -5, and the seconds are
        // multiplied by 1000 for Date.
        format.setTimeZone(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", timeZoneHours)));
        return format.format(new Date(systime * 1000));
    }
}
