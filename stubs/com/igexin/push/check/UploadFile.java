// Stand-in for the Getui push SDK's file part of a multipart upload (file or bytes, name, content type).
package com.igexin.push.check;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class UploadFile {
    public File file;
    public String fileName;
    public String contentType;
    public byte[] data;

    /** The bytes to send (read from the file when there are none). */
    public byte[] getData() {
        if (data == null && file != null && file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int off = 0;
                int n;
                while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                    off += n;
                }
                data = bytes;
            } catch (Exception ignored) {
            }
        }
        return data;
    }
}
