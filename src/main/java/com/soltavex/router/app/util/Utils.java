package com.soltavex.router.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltavex.router.app.R;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.socket.RequestService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers used across the app's screens.
 */
public class Utils {

    private static final String ROUTER_CACHE_DIR = "router_cache";
    private static final String ROUTER_CACHE_KEY = "cloud_routers";
    /** A burst of network callbacks refreshes the screen once. */
    private static final long FRESH_INTERVAL_MS = 3000;
    private static long lastFresh;

    public static boolean isApkDebugable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The phone's Wi-Fi MAC address, or "" when the phone does not tell it. */
    public static String getLocalMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static String getMacAddr() {
        return getLocalMacAddress(TenApplication.getApplication());
    }

    /** True when the host at ip/mac is this phone. */
    public static boolean isSelfPhone(String ip, String mac) {
        WifiManager wm = (WifiManager) TenApplication.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        if (info != null && info.getIpAddress() != 0) {
            int a = info.getIpAddress();
            String phoneIp = (a & 0xFF) + "." + ((a >> 8) & 0xFF) + "." + ((a >> 16) & 0xFF) + "." + ((a >> 24) & 0xFF);
            if (phoneIp.equals(ip)) {
                return true;
            }
        }
        return !TextUtils.isEmpty(mac) && mac.equalsIgnoreCase(Constants.PhoneMac);
    }

    /** True at most once in FRESH_INTERVAL_MS: whether a network change should refresh the top screen. */
    public static synchronized boolean isNeedFresh() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastFresh < FRESH_INTERVAL_MS) {
            return false;
        }
        lastFresh = now;
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /** Signed in to a cloud account: an account and its password are stored. */
    public static boolean isLoginCloudAccount() {
        return !TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount))
                && !TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass));
    }

    /** True when this app's process is among the running ones. */
    public static boolean isAppAlive(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (p.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        LogUtil.i("Utils", className + ": app process not running");
        return false;
    }

    /** True when one of the router's modules supports the command number cmd. */
    public static boolean IsModleCmdAlive(Protocal0100Parser.mode[] modes, int cmd) {
        if (modes == null) {
            return false;
        }
        for (Protocal0100Parser.mode mode : modes) {
            if (mode != null && mode.cmds != null) {
                for (int c : mode.cmds) {
                    if (c == cmd) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** IsModleCmdAlive for the current router's modules. */
    public static boolean IsModleCmdAlive(int cmd) {
        return IsModleCmdAlive(TenApplication.getApplication().getModes(), cmd);
    }

    /** A mesh router: its modules support mesh (command 1501) or it has a mesh id. */
    public static boolean isMeshDevices(Protocal0100Parser basicInfo) {
        return basicInfo != null && (IsModleCmdAlive(basicInfo.modes, RequestService.REQUEST_MESH_LOGIN_ROUTER) || !TextUtils.isEmpty(basicInfo.mesh_id));
    }

    /** The product family of a router or node model name: "mw3", "mw5", "mw5s", "nova" or "unknown". */
    public static String getProductType(String model, String sn) {
        String m = model == null ? "" : model.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
        if (m.contains("mw5s")) {
            return "mw5s";
        } else if (m.contains("mw5")) {
            return "mw5";
        } else if (m.contains("mw3")) {
            return "mw3";
        } else if (m.contains("nova")) {
            return "nova";
        }
        return "unknown";
    }

    /** The device type named by a MAC address's vendor prefix; "" as no vendor table is held. */
    public static String getDevTypeNmae(String mac) {
        return "";
    }

    /** The icon of a device type; 0 (none, the generic icon is used) as no vendor icons exist. */
    public static int getDeviceLogId(String mac) {
        return 0;
    }

    /** At most the first six characters of a name. */
    public static String getSixFormatName(String name) {
        if (name == null) {
            return "";
        }
        return name.length() > 6 ? name.substring(0, 6) : name;
    }

    /** The app language as the router's and the servers' documents name it: zh, tw, en, de, ru or uk (en for any other). */
    public static String getLanguageForPlugin() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            return "TW".equals(country) || "HK".equals(country) || "Hant".equals(locale.getScript()) ? "tw" : "zh";
        }
        if ("de".equals(language) || "ru".equals(language) || "uk".equals(language)) {
            return language;
        }
        return "en";
    }

    /** Language and country, e.g. "en_US". */
    public static String getLanguageAndLocation() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /** The phone's country code, e.g. "US". */
    public static String getLocation() {
        return Locale.getDefault().getCountry();
    }

    /** The phone's offset from UTC, e.g. "+0800". */
    public static String getOffsetTime() {
        return new SimpleDateFormat("Z", Locale.US).format(new Date());
    }

    public static String getPackageVersionName() {
        Context context = TenApplication.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String convertStringArrayToString(String[] strings, char separator) {
        return strings == null ? "" : TextUtils.join(String.valueOf(separator), strings);
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String convertToMd5String(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSofe(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideSoftInput(focus);
        }
    }

    public static boolean isChinese(String text) {
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                return true;
            }
        }
        return false;
    }

    /**
     * InputFilter body that keeps the field within maxBytes UTF-8 bytes: null keeps the typed
     * text, otherwise the part of it that still fits.
     */
    public static CharSequence editTextFilter(int maxBytes, CharSequence source, int start, int end, Spanned dest) {
        int room = maxBytes - dest.toString().getBytes(StandardCharsets.UTF_8).length;
        int i = start;
        while (i < end) {
            int next = Character.isHighSurrogate(source.charAt(i)) && i + 1 < end ? i + 2 : i + 1;
            int size = source.subSequence(i, next).toString().getBytes(StandardCharsets.UTF_8).length;
            if (size > room) {
                break;
            }
            room -= size;
            i = next;
        }
        return i == end ? null : source.subSequence(start, i);
    }

    /**
     * Checks static WAN settings, showing a toast for the first fault: addresses, mask, the
     * gateway in the address's subnet and different from it, DNS 1 and (when given) DNS 2.
     */
    public static boolean msVerifyWanIP(Context context, String ip, String mask, String gateway, String dns1, String dns2) {
        int fault = 0;
        if (!DetectedDataValidation.VerifyIP(ip)) {
            fault = R.string.ip_invalid;
        } else if (!DetectedDataValidation.VerifyMask(mask)) {
            fault = R.string.mask_invalid;
        } else if (!DetectedDataValidation.VerifyIP(gateway)) {
            fault = R.string.util_gateway_invalid;
        } else if (ip.equals(gateway)) {
            fault = R.string.util_ip_same_as_gateway;
        } else if (!sameSubnet(ip, gateway, mask)) {
            fault = R.string.util_gateway_not_in_subnet;
        } else if (!DetectedDataValidation.VerifyIP(dns1)) {
            fault = R.string.dns1_invalid;
        } else if (!TextUtils.isEmpty(dns2) && !DetectedDataValidation.VerifyIP(dns2)) {
            fault = R.string.dns2_invalid;
        }
        if (fault != 0) {
            CustomToast.ShowCustomToast(context.getString(fault));
            return false;
        }
        return true;
    }

    private static boolean sameSubnet(String ip, String gateway, String mask) {
        long m = DetectedDataValidation.toLong(DetectedDataValidation.parse(mask));
        return (DetectedDataValidation.toLong(DetectedDataValidation.parse(ip)) & m)
                == (DetectedDataValidation.toLong(DetectedDataValidation.parse(gateway)) & m);
    }

    /** The cloud router list last shown, kept in the preferences; empty when none is kept. */
    public static List<RouterData> getRouterCache() {
        String json = TenApplication.getApplication().getSharedPreferences(ROUTER_CACHE_DIR, Context.MODE_PRIVATE).getString(ROUTER_CACHE_KEY, "");
        List<RouterData> routers = TextUtils.isEmpty(json) ? null
                : new Gson().<List<RouterData>>fromJson(json, new TypeToken<ArrayList<RouterData>>() { }.getType());
        return routers == null ? new ArrayList<RouterData>() : routers;
    }

    public static void saveRouterCache(List<RouterData> routers) {
        SharedPreferences prefs = TenApplication.getApplication().getSharedPreferences(ROUTER_CACHE_DIR, Context.MODE_PRIVATE);
        prefs.edit().putString(ROUTER_CACHE_KEY, new Gson().toJson(routers)).apply();
    }
}
