/*
 * Answer of command 2204: the body becomes a Family.familyGroup for getFamilyGroup, matching what
 * SetFmlyGrp sends under 2205.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

public class Protocal2204Parser extends ProtoResult<Family.familyGroup> {

    @Override
    protected Parser<Family.familyGroup> parser() {
        return Family.familyGroup.parser();
    }

    public Family.familyGroup getFamilyGroup() {
        return message;
    }
}
