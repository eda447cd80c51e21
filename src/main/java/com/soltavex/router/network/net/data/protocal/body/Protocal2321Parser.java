/*
 * Answer of command 2321: the body is parsed as Advance.DaylightSaving and returned by
 * getDaylightSaving, matching what SetDaylightConfig sends under 2322.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2321Parser extends ProtoResult<Advance.DaylightSaving> {

    @Override
    protected Parser<Advance.DaylightSaving> parser() {
        return Advance.DaylightSaving.parser();
    }

    public Advance.DaylightSaving getDaylightSaving() {
        return message;
    }
}
