/*
 * Answer of command 1903, the guest network: parsed as the same Wlan.WlanCfgAll type as 1901,
 * which SetGuestCfg sends under command 1908.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

public class Protocal1903Parser extends ProtoResult<Wlan.WlanCfgAll> {

    @Override
    protected Parser<Wlan.WlanCfgAll> parser() {
        return Wlan.WlanCfgAll.parser();
    }

    public Wlan.WlanCfgAll getWlanCfgAll() {
        return message;
    }
}
