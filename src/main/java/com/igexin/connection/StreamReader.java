package com.igexin.connection;

import com.taltevo.android.app.StringFog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class StreamReader {
    private final BufferedInputStream input;

    public StreamReader(InputStream stream) {
        this.input = new BufferedInputStream(stream);
    }

    private StreamReader(Socket socket) throws IOException {
        this.input = new BufferedInputStream(socket.getInputStream());
    }

    private int readByte() throws IOException {
        return input.read();
    }

    private int readChunk(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = 0;
        int totalRead = 0;

        while (totalRead < length) {
            bytesRead = input.read(buffer, offset + totalRead, length - totalRead);
            if (bytesRead <= 0) {
                break;
            }
            totalRead += bytesRead;
        }
        return bytesRead;
    }

    private int readInto(byte[] buffer) throws IOException {
        return input.read(buffer);
    }

    public final int readFully(byte[] buffer) throws IOException {
        int totalRead = 0;
        int bytesRead = 0;
        int length = buffer.length;

        while (totalRead < length) {
            bytesRead = input.read(buffer, totalRead, length - totalRead);
            if (bytesRead <= 0) {
                throw new IOException(StringFog.decrypt(""));
            }
            totalRead += bytesRead;
        }
        return bytesRead;
    }

    private void closeStream() throws IOException {
        input.close();
    }
}
