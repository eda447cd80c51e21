/*
 * Answer of command 2304: the body is parsed as Advance.AutoMaint, which getAutoMaint returns and
 * SetAutoMaintainCfg sends under 2305.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2304Parser extends ProtoResult<Advance.AutoMaint> {

    @Override
    protected Parser<Advance.AutoMaint> parser() {
        return Advance.AutoMaint.parser();
    }

    public Advance.AutoMaint getAutoMaint() {
        return message;
    }
}
