/*
 * Answer of command 2202: a Family.UserGroup parsed from the body and returned by getUserGroup;
 * SetUsrGrp sends the same type under 2203.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

public class Protocal2202Parser extends ProtoResult<Family.UserGroup> {

    @Override
    protected Parser<Family.UserGroup> parser() {
        return Family.UserGroup.parser();
    }

    public Family.UserGroup getUserGroup() {
        return message;
    }
}
