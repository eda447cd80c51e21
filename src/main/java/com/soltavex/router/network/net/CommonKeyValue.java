/*
 * Names the SharedPreferences files (the ...Dir constants) and the keys within them. Writers such
 * as SharedPreferencesUtils.saveSharedPrefrences(dir, key, value) and the code that reads them
 * back must agree on these.
 */
package com.soltavex.router.network.net;

/** SharedPreferences file and key names; they hold saved data, so their values must stay as they are. */
public class CommonKeyValue {
    public static final String CloudInfoDir = "cloud_info";
    public static final String CloudInfoAccount = "cloud_account";
    public static final String CloudInfoPass = "cloud_password";
    public static final String SHOW_AD_FLAG = "show_ad_flag";
    public static final String AD_ID = "ad_id";

    /**
     * The router last managed is saved under this file by serial number, mesh id and SSID.
     */
    public static final String ManageSnDir = "manage_sn";
    public static final String lastManageSnkey = "last_manage_sn";
    public static final String lastManageMeshIdkey = "last_manage_mesh_id";
    public static final String lastManageSsid = "last_manage_ssid";
    public static final String ManageShareDir = "manage_share";

    public static final String MainFragmentdir = "main_fragment";
    public static final String changeMainFragmentKey = "change_main_fragment";

    public static final String JSON_OF_QUESTION_DIR = "question_json";
    public static final String QUESTION_KEY = "question";
}
