package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Newest firmware available for the router (cmd 324). */
public class Protocal0324Parser extends BaseResult {
    public String new_fw_ver;
    public String[] description;
}
