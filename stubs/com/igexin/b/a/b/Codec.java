// Stand-in for the Getui push SDK's wire codec: length-prefixed frames (the Getui protocol itself is not known here).
package com.igexin.b.a.b;

import com.igexin.base.common.core.event.Event;
import com.igexin.connection.StreamReader;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Codec {
    /** A frame: 4-byte big-endian length, then the bytes of the data. */
    public Object encode(Object context, Object data) {
        byte[] body;
        if (data instanceof byte[]) {
            body = (byte[]) data;
        } else {
            body = String.valueOf(data).getBytes(StandardCharsets.UTF_8);
        }
        byte[] frame = new byte[4 + body.length];
        frame[0] = (byte) (body.length >>> 24);
        frame[1] = (byte) (body.length >>> 16);
        frame[2] = (byte) (body.length >>> 8);
        frame[3] = (byte) body.length;
        System.arraycopy(body, 0, frame, 4, body.length);
        return frame;
    }

    /** Reads one frame. */
    public Event decode(Object context, StreamReader in) throws IOException {
        byte[] head = new byte[4];
        in.readFully(head);
        int length = ((head[0] & 0xff) << 24) | ((head[1] & 0xff) << 16) | ((head[2] & 0xff) << 8) | (head[3] & 0xff);
        if (length < 0) {
            throw new IOException("bad frame length " + length);
        }
        byte[] body = new byte[length];
        if (length > 0) {
            in.readFully(body);
        }
        return new Event(body);
    }
}
