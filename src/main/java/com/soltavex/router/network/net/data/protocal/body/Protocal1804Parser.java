/*
 * Answer of command 1804: the body is parsed as a Wan.nWanDiag and returned by getnWanDiag, which
 * is null on an instance not built by fromBody.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1804Parser extends ProtoResult<Wan.nWanDiag> {

    @Override
    protected Parser<Wan.nWanDiag> parser() {
        return Wan.nWanDiag.parser();
    }

    public Wan.nWanDiag getnWanDiag() {
        return message;
    }
}
