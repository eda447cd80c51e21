package com.soltavex.router.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * The phone's Wi-Fi: state, scan, saved networks, and joining a network again after the router's
 * Wi-Fi settings changed.
 */
public class WiFiUtil {

    /** Security types of createWifiInfo. */
    public static final int TYPE_NO_PASSWORD = 1;
    public static final int TYPE_WPA = 3;

    private static final int RECONNECT_TRIES = 10;
    private static final long RECONNECT_INTERVAL_MS = 2000;

    public WifiManager mWifiManager;
    private final Context mContext;

    public interface ReconnectListener {
        void success();

        /** errorCode -1: the phone refused to join the network for the app; otherwise the number of checks made. */
        void failure(int errorCode);
    }

    public WiFiUtil(Context context) {
        mContext = context.getApplicationContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    /** True when the phone is connected over Wi-Fi to the network named ssid. */
    public static boolean isWifiConnected(Context context, String ssid) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        return info != null && info.getSSID() != null && info.getSSID().replace("\"", "").equals(ssid);
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    public void search() {
        openWifi();
        startScan();
    }

    /** The current connection's description, or "NULL" when there is none. */
    public String getWifiInfo() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? "NULL" : info.toString();
    }

    public int getNetworkId() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? -1 : info.getNetworkId();
    }

    public void disconnectWifi(int netId) {
        mWifiManager.disableNetwork(netId);
        mWifiManager.disconnect();
    }

    public WifiConfiguration createWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == TYPE_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /** Saves the network (replacing a saved one of the same name) and joins it; -1 when the phone refused. */
    public int addNetWork(WifiConfiguration config) {
        int existing = findNetworkId(config.SSID.replace("\"", ""));
        if (existing != -1) {
            mWifiManager.removeNetwork(existing);
        }
        int netId = mWifiManager.addNetwork(config);
        if (netId != -1) {
            mWifiManager.enableNetwork(netId, true);
        }
        return netId;
    }

    public void connectConfiguration(int netId) {
        mWifiManager.enableNetwork(netId, true);
        mWifiManager.reconnect();
    }

    /** Joins the saved network named ssid (saving it with this password first if needed) and tells the listener on the main thread. */
    public void reconnectWiFiAsync(String ssid, String password, ReconnectListener listener) {
        int netId = findNetworkId(ssid);
        if (netId == -1) {
            netId = addNetWork(createWifiInfo(ssid, password, password == null || password.isEmpty() ? TYPE_NO_PASSWORD : TYPE_WPA));
        }
        reconnectWiFiAsync(ssid, netId, listener);
    }

    /** Joins the saved network netId and checks every 2 s, up to 10 times, that the phone is on ssid. */
    public void reconnectWiFiAsync(final String ssid, final int netId, final ReconnectListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (netId == -1 || !mWifiManager.enableNetwork(netId, true)) {
            main.post(() -> listener.failure(-1));
            return;
        }
        mWifiManager.reconnect();
        Thread thread = new Thread(() -> {
            for (int i = 1; i <= RECONNECT_TRIES; i++) {
                try {
                    Thread.sleep(RECONNECT_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
                if (isWifiConnected(mContext, ssid)) {
                    main.post(listener::success);
                    return;
                }
            }
            main.post(() -> listener.failure(RECONNECT_TRIES));
        }, "WiFiReconnect");
        thread.setDaemon(true);
        thread.start();
    }

    private int findNetworkId(String ssid) {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration c : configs) {
                if (c.SSID != null && c.SSID.replace("\"", "").equals(ssid)) {
                    return c.networkId;
                }
            }
        }
        return -1;
    }
}
