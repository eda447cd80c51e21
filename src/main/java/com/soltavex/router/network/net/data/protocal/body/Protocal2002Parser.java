/*
 * Answer of command 2002: parsed as Onhosts.DeviceMarkList through its static PARSER field, the
 * same type that SetHostMarks sends under 2003.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

public class Protocal2002Parser extends ProtoResult<Onhosts.DeviceMarkList> {

    @Override
    protected Parser<Onhosts.DeviceMarkList> parser() {
        return Onhosts.DeviceMarkList.PARSER;
    }

    public Onhosts.DeviceMarkList getDeviceMarkList() {
        return message;
    }
}
