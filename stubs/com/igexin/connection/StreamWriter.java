// Stand-in for the Getui push SDK's socket output (buffered).
package com.igexin.connection;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class StreamWriter {
    public final OutputStream output;

    public StreamWriter(OutputStream out) {
        this.output = new BufferedOutputStream(out);
    }
}
