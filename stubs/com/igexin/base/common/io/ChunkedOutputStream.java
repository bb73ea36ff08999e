// Stand-in for the Getui push SDK's deflating stream (mode 0: zlib format, else raw deflate); flushChunks ends the data.
package com.igexin.base.common.io;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class ChunkedOutputStream extends DeflaterOutputStream {
    public ChunkedOutputStream(OutputStream out, int mode) {
        super(out, new Deflater(Deflater.DEFAULT_COMPRESSION, mode != 0));
    }

    public void flushChunks() throws IOException {
        finish();
        flush();
    }
}
