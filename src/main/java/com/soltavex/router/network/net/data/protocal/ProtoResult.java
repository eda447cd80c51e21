/*
 * Lets an answer carry one protobuf message. fromBody builds a new instance of the runtime
 * subclass through its no-argument constructor and stores what parser() reads from the body,
 * leaving the receiving instance untouched. toBody writes the message back, or no bytes while
 * message is unset.
 */
package com.soltavex.router.network.net.data.protocal;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

/** An answer that carries one protobuf message; the body is that message's bytes. */
public abstract class ProtoResult<T extends MessageLite> extends BaseResult {
    protected T message;

    protected abstract Parser<T> parser();

    @Override
    @SuppressWarnings("unchecked")
    public BaseResult fromBody(byte[] body) throws Exception {
        ProtoResult<T> result = getClass().newInstance();
        result.message = parser().parseFrom(body == null ? new byte[0] : body);
        return result;
    }

    @Override
    public byte[] toBody() {
        return message == null ? new byte[0] : message.toByteArray();
    }
}
