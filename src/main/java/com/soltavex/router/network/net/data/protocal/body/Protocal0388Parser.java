/*
 * Answer of command 388. fromBody parses the body as a multi_version_info_t, which
 * getMulti_version_info_t returns; an empty body gives a message with every field at its default.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

public class Protocal0388Parser extends ProtoResult<UcMOlUpgrade.multi_version_info_t> {

    @Override
    protected Parser<UcMOlUpgrade.multi_version_info_t> parser() {
        return UcMOlUpgrade.multi_version_info_t.parser();
    }

    public UcMOlUpgrade.multi_version_info_t getMulti_version_info_t() {
        return message;
    }
}
