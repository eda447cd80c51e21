package com.soltavex.router.network.net;

import android.content.Context;

public class SharedPreferencesUtils {
    /** Stores value under key in the preferences file named dir. */
    public static void saveSharedPrefrences(String dir, String key, String value) {
        NetWorkUtils.getInstence().getMain().getSharedPreferences(dir, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
