package com.soltavex.router.network.net.data.netutil;

import android.content.Context;
import android.net.wifi.WifiManager;

/** The phone's Wi-Fi link. */
public class WifiClient {

    /** The Wi-Fi gateway (the router behind it) as a dotted IPv4 address. */
    public static String getGayway(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi.getDhcpInfo().gateway;
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }
}
