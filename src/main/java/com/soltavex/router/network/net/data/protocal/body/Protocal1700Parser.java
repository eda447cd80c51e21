/*
 * Answer of command 1700: the body is parsed as a Node.MeshNodeList, which getMeshNodeList
 * returns, and comparator orders its MxpInfo entries for display.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.google.protobuf.Parser;
import com.soltavex.router.network.net.data.protocal.ProtoResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.Comparator;

public class Protocal1700Parser extends ProtoResult<Node.MeshNodeList> {

    /** Display order of nodes: the master (role 1) first, then online before offline, then by serial. */
    public final Comparator<Node.MxpInfo> comparator = (a, b) -> {
        // Example: a master that is offline against a non-master that is online gives -1, so the
        // master comes first; status decides only when both or neither are masters, and the serial
        // only after that.
        if ((a.getRole() == 1) != (b.getRole() == 1)) {
            return a.getRole() == 1 ? -1 : 1;
        }
        if ((a.getStatus() == 1) != (b.getStatus() == 1)) {
            return a.getStatus() == 1 ? -1 : 1;
        }
        return a.getSerialNum().compareTo(b.getSerialNum());
    };

    @Override
    protected Parser<Node.MeshNodeList> parser() {
        return Node.MeshNodeList.parser();
    }

    public Node.MeshNodeList getMeshNodeList() {
        return message;
    }
}
