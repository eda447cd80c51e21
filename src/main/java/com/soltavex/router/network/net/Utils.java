/*
 * Converts dp to pixels by screen density, rounding to nearest: 10 dp at density 1.5 gives 15.
 */
package com.soltavex.router.network.net;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
