/*
 * Answer of command 2315: an Advance.HighDeviceConfig read from the body and returned by
 * getHighDeviceConfig; SetHighDeviceConfig sends one under 2316.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2315Parser extends ProtoResult<Advance.HighDeviceConfig> {

    @Override
    protected Parser<Advance.HighDeviceConfig> parser() {
        return Advance.HighDeviceConfig.parser();
    }

    public Advance.HighDeviceConfig getHighDeviceConfig() {
        return message;
    }
}
