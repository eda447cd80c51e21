package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Firmware download progress: queue position and wait, size, bytes received, seconds left. */
public class Protocal0328Parser extends BaseResult {
    public int pos;
    public int time;
    public int fw_size;
    public int recved;
    public int sec_left;
}
