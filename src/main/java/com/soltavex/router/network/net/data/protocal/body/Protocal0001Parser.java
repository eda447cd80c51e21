package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Firmware update status (cmd 328): status indexes Constants.FirmwareUpdateStatus. */
public class Protocal0001Parser extends BaseResult {
    public int status;
    public Protocal0328Parser update_status;
}
