package com.soltavex.router.app.util;

import android.content.Context;

import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.data.RouterData;

/**
 * String preferences of the app: one preferences file per "dir", read and written by key.
 */
public class SharedPreferencesUtils {

    /** The stored value, or "" when there is none. */
    public static String getSharedPrefrences(String dir, String key) {
        return TenApplication.getApplication().getSharedPreferences(dir, Context.MODE_PRIVATE).getString(key, "");
    }

    /** A null value removes the key. */
    public static void saveSharedPrefrences(String dir, String key, String value) {
        TenApplication.getApplication().getSharedPreferences(dir, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Remembers the router last managed: its sn, mesh id and Wi-Fi name. */
    public static void saveLastRouter(RouterData router) {
        saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, router.getSn());
        saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, router.getMesh());
        saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, router.getSsid());
    }
}
