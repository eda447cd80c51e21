package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** WAN up and down rate in KB/s (cmd 602). */
public class Protocal0602Parser extends BaseResult {
    public int uprate;
    public int downrate;
}
