/*
 * Stand-in for the Facebook SDK's FacebookSdk (analytics/ads SDK, not used here): it does nothing
 * but log that it was called.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "stand-in: sdkInitialize does nothing");
    }
}
