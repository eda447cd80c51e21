/*
 * Answer of command 2300: the body is parsed as Advance.PortFwdList, returned by getPortFwdList
 * and sent back by SetPortFwdCfg under 2301.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2300Parser extends ProtoResult<Advance.PortFwdList> {

    @Override
    protected Parser<Advance.PortFwdList> parser() {
        return Advance.PortFwdList.parser();
    }

    public Advance.PortFwdList getPortFwdList() {
        return message;
    }
}
