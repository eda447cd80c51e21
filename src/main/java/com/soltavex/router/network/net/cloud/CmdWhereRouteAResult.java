/*
 * A router's address as ip and port. It can be filled from a result body or built directly, as
 * NetWorkUtils does for the gateway, and is Serializable so it can travel inside a RouterData.
 */
package com.soltavex.router.network.net.cloud;

import com.soltavex.router.network.net.data.protocal.BaseResult;

import java.io.Serializable;

/** Where a router is reached: host and port. */
public class CmdWhereRouteAResult extends BaseResult implements Serializable {
    public String ip;
    public int port;

    public CmdWhereRouteAResult() {
    }

    public CmdWhereRouteAResult(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
