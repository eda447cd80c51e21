package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Body of a failure answer; the devices server fills the redirect for a new mesh device. */
public class CmdFailParser extends BaseResult {
    private String ip;
    private int port;
    private String mesh;
    private String sn;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getMesh() {
        return mesh;
    }

    public String getSn() {
        return sn;
    }

    @Override
    public String toString() {
        return "CmdFail{ip=" + ip + ", port=" + port + ", mesh=" + mesh + ", sn=" + sn + "}";
    }
}
