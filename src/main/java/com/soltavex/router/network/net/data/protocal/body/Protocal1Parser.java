package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Device description kept by the app; its WifiInfo is the value type of the cloud list's features. */
public class Protocal1Parser extends BaseResult {
    public int api_level;
    public String vendor;
    public String product_name;
    public String fw_version;

    public static class WifiInfo {
        public String ssid;
    }
}
