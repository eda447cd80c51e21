/*
 * Answer of command 2308: the body is parsed as Advance.QosRule for getQosRule, the type SetQOS
 * sends under 2309.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2308Parser extends ProtoResult<Advance.QosRule> {

    @Override
    protected Parser<Advance.QosRule> parser() {
        return Advance.QosRule.parser();
    }

    public Advance.QosRule getQosRule() {
        return message;
    }
}
