/*
 * Answer of command 1706, the same message type that MultiUpgrade sends: the body is parsed as
 * fw_multi_upgrade_info_t and read through getFw_multi_upgrade_info_t, which is null until
 * fromBody has built the instance.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

public class Protocal1706Parser extends ProtoResult<UcMOlUpgrade.fw_multi_upgrade_info_t> {

    @Override
    protected Parser<UcMOlUpgrade.fw_multi_upgrade_info_t> parser() {
        return UcMOlUpgrade.fw_multi_upgrade_info_t.parser();
    }

    public UcMOlUpgrade.fw_multi_upgrade_info_t getFw_multi_upgrade_info_t() {
        return message;
    }
}
