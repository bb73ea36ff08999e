// Stand-in for Getui GTC's response body (as text, or saved to a file).
package com.getui.gtc.base.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ResponseBody {
    private final byte[] mBytes;

    ResponseBody(byte[] bytes) {
        this.mBytes = bytes;
    }

    byte[] bytes() {
        return mBytes;
    }

    public String string() {
        return new String(mBytes, StandardCharsets.UTF_8);
    }

    public void file(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(mBytes);
        }
    }
}
