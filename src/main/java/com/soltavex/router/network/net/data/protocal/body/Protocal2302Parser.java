/*
 * Answer of command 2302: an Advance.UPnPCfg parsed from the body, the same type SetUPnPCfg sends
 * under 2303, returned by getUPnPCfg.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2302Parser extends ProtoResult<Advance.UPnPCfg> {

    @Override
    protected Parser<Advance.UPnPCfg> parser() {
        return Advance.UPnPCfg.parser();
    }

    public Advance.UPnPCfg getUPnPCfg() {
        return message;
    }
}
