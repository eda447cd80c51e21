package com.soltavex.router.network.net.data.netutil;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One request and the frame every request and answer travels in (big-endian):
 * int body length, short cmd, int id, short code, body. A request has code 0; id 0 marks a push.
 */
public class BaseRequestData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id;
    private final int cmd;
    private final byte[] body;

    public BaseRequestData(int cmd, byte[] body) {
        int next;
        do {
            next = NEXT_ID.incrementAndGet() & 0x7fffffff;
        } while (next == 0);
        this.id = next;
        this.cmd = cmd;
        this.body = body == null ? new byte[0] : body;
    }

    public int getId() {
        return id;
    }

    public byte[] toByteArray(int id) {
        return frame((short) cmd, id, (short) 0, body);
    }

    public static byte[] frame(short cmd, int id, short code, byte[] body) {
        if (body == null) {
            body = new byte[0];
        }
        return ByteBuffer.allocate(12 + body.length)
                .putInt(body.length).putShort(cmd).putInt(id).putShort(code).put(body).array();
    }

    /** Reads one whole frame; blocks until it is there, EOFException when the stream ends. */
    public static Frame readFrame(DataInputStream in) throws IOException {
        int length = in.readInt();
        short cmd = in.readShort();
        int id = in.readInt();
        short code = in.readShort();
        byte[] body = new byte[length];
        in.readFully(body);
        return new Frame(cmd, id, code, body);
    }

    public static class Frame {
        public final short cmd;
        public final int id;
        public final short code;
        public final byte[] body;

        public Frame(short cmd, int id, short code, byte[] body) {
            this.cmd = cmd;
            this.id = id;
            this.code = code;
            this.body = body;
        }
    }
}
