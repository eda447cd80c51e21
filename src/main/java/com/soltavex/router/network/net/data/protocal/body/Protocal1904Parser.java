/*
 * Answer of command 1904: the body becomes a Wlan.WlanRoaming, the type SetWlRoaming sends under
 * 1905; an empty body gives one with all fields at their defaults.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

public class Protocal1904Parser extends ProtoResult<Wlan.WlanRoaming> {

    @Override
    protected Parser<Wlan.WlanRoaming> parser() {
        return Wlan.WlanRoaming.parser();
    }

    public Wlan.WlanRoaming getWlanRoaming() {
        return message;
    }
}
