/*
 * Answer of command 2306: an Advance.DhcpCfg read from the body, returned by getDhcpCfg and sent
 * back by SetDhcpsCfg under 2307.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2306Parser extends ProtoResult<Advance.DhcpCfg> {

    @Override
    protected Parser<Advance.DhcpCfg> parser() {
        return Advance.DhcpCfg.parser();
    }

    public Advance.DhcpCfg getDhcpCfg() {
        return message;
    }
}
