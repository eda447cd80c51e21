/*
 * Answer of command 2100: the body is parsed as Macfilter.mf_lists, which getMf_lists returns and
 * SetMacfilter sends back under 2101.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;

public class Protocal2100Parser extends ProtoResult<Macfilter.mf_lists> {

    @Override
    protected Parser<Macfilter.mf_lists> parser() {
        return Macfilter.mf_lists.parser();
    }

    public Macfilter.mf_lists getMf_lists() {
        return message;
    }
}
