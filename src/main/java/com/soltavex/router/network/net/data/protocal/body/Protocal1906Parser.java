/*
 * Answer of command 1906, parsed as Wlan.WPSCfg; the setter SetWpsInfo sends a different type,
 * Wlan.NodeWpsInfo, under 1907.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

public class Protocal1906Parser extends ProtoResult<Wlan.WPSCfg> {

    @Override
    protected Parser<Wlan.WPSCfg> parser() {
        return Wlan.WPSCfg.parser();
    }

    public Wlan.WPSCfg getWPSCfg() {
        return message;
    }
}
