package com.soltavex.router.network.net.cloud;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Newest app version known to the cloud. */
public class CmdAppNewVerAResult extends BaseResult {
    public String newest_ver;
}
