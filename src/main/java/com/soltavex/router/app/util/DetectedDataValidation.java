package com.soltavex.router.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CustomToast;

/**
 * Checks of what the user typed into address fields.
 */
public class DetectedDataValidation {

    /** A dotted IPv4 host address: class A to C, not loopback, not a network or broadcast address. */
    public static boolean VerifyIP(String ip) {
        int[] b = parse(ip);
        return b != null && b[0] >= 1 && b[0] <= 223 && b[0] != 127 && b[3] != 0 && b[3] != 255;
    }

    /** A dotted IPv4 netmask: ones then zeros, neither all ones nor all zeros. */
    public static boolean VerifyMask(String mask) {
        int[] b = parse(mask);
        if (b == null) {
            return false;
        }
        long value = toLong(b);
        long inverted = ~value & 0xFFFFFFFFL;
        return value != 0 && inverted != 0 && (inverted & (inverted + 1)) == 0;
    }

    /** Shows "<field> must not be empty" for the first empty value and returns false; true when none is empty. */
    public static boolean VerifyEmptyField(Context context, int[] fields, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (TextUtils.isEmpty(values[i] == null ? null : values[i].trim())) {
                CustomToast.ShowCustomToast(context.getString(R.string.util_field_empty, context.getString(fields[i])));
                return false;
            }
        }
        return true;
    }

    static int[] parse(String address) {
        if (address == null || !address.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return null;
        }
        String[] parts = address.split("\\.");
        int[] b = new int[4];
        for (int i = 0; i < 4; i++) {
            b[i] = Integer.parseInt(parts[i]);
            if (b[i] > 255) {
                return null;
            }
        }
        return b;
    }

    static long toLong(int[] b) {
        return ((long) b[0] << 24) | (b[1] << 16) | (b[2] << 8) | b[3];
    }
}
