package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** One online client device (an entry of cmd 701): name, IP, MAC and its rates in KB/s. */
public class OlHostDev extends BaseResult {
    public String name = "";
    public String ipaddr = "";
    public String ethaddr = "";
    public int uprate;
    public int downrate;
}
