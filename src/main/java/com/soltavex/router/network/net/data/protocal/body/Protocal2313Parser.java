/*
 * Answer of command 2313: the body is parsed as Advance.ElinkConfig for getElinkConfig, the type
 * SetElink sends under 2314.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2313Parser extends ProtoResult<Advance.ElinkConfig> {

    @Override
    protected Parser<Advance.ElinkConfig> parser() {
        return Advance.ElinkConfig.parser();
    }

    public Advance.ElinkConfig getElinkConfig() {
        return message;
    }
}
