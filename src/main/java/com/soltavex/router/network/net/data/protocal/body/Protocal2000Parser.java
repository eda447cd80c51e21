/*
 * Answer of command 2000: parsed as Onhosts.hostLists through its static PARSER field rather than
 * a parser() method, and returned by getHostLists.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

public class Protocal2000Parser extends ProtoResult<Onhosts.hostLists> {

    @Override
    protected Parser<Onhosts.hostLists> parser() {
        return Onhosts.hostLists.PARSER;
    }

    public Onhosts.hostLists getHostLists() {
        return message;
    }
}
