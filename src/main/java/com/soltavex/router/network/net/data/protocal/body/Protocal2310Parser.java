/*
 * Answer of command 2310, parsed as Advance.DeviceAssistant. The request that GetDevAssistantCfg
 * sends under 2310 also carries a DeviceAssistant as its body.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2310Parser extends ProtoResult<Advance.DeviceAssistant> {

    @Override
    protected Parser<Advance.DeviceAssistant> parser() {
        return Advance.DeviceAssistant.parser();
    }

    public Advance.DeviceAssistant getDeviceAssistant() {
        return message;
    }
}
