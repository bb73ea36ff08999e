// Stand-in for the Getui push SDK's inflating stream (zlib data in, plain bytes out).
package com.igexin.base.common.io;

import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class StreamReader extends InflaterInputStream {
    public StreamReader(InputStream in) {
        super(in, new Inflater());
    }
}
