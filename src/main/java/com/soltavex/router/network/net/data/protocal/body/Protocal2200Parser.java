/*
 * Answer of command 2200: the body is parsed as Family.TimeGroup, the type SetTimeGrp sends under
 * 2201, and getTimeGroup returns it.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

public class Protocal2200Parser extends ProtoResult<Family.TimeGroup> {

    @Override
    protected Parser<Family.TimeGroup> parser() {
        return Family.TimeGroup.parser();
    }

    public Family.TimeGroup getTimeGroup() {
        return message;
    }
}
