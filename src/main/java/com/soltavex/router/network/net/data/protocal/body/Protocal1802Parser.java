/*
 * Answer of both 1802 and 1808 in PARSERS: either body is parsed as a Wan.WanCfg, the type that
 * SetWanCfg and SetDnsCfg send.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1802Parser extends ProtoResult<Wan.WanCfg> {

    @Override
    protected Parser<Wan.WanCfg> parser() {
        return Wan.WanCfg.parser();
    }

    public Wan.WanCfg getWanCfg() {
        return message;
    }
}
