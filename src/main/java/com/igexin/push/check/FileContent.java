package com.igexin.push.check;

import com.taltevo.android.app.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileContent {
    private byte[] bytes;
    File file;
    String name;
    String type;

    private FileContent(File file) {
        this.file = file;
    }

    private FileContent(String filePath) {
        this(new File(filePath));
    }

    private FileContent(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    private FileContent(String name, byte[] bytes, String fileType) {
        this(name, bytes);
        this.type = fileType;
    }

    private FileContent(byte[] bytes) {
        this.bytes = bytes;
    }

    private static String detectType(byte[] bytes) {
        String type = null;
        if (bytes != null && bytes.length >= 10) {
            if (bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70) {
                type = StringFog.decrypt("");
            }
            else if (bytes[1] == 80 && bytes[2] == 78 && bytes[3] == 71) {
                type = StringFog.decrypt("");
            }
            else if (bytes[6] == 74 && bytes[7] == 70 && bytes[8] == 73 && bytes[9] == 70) {
                type = StringFog.decrypt("");
            }
            else if (bytes[0] == 66 && bytes[1] == 77) {
                type = StringFog.decrypt("");
            }
        }

        if (StringFog.decrypt("").equals(type)) {
            type = StringFog.decrypt("");
        }
        else if (StringFog.decrypt("").equals(type)) {
            type = StringFog.decrypt("");
        }
        else if (StringFog.decrypt("").equals(type)) {
            type = StringFog.decrypt("");
        }
        else if (StringFog.decrypt("").equals(type)) {
            type = StringFog.decrypt("");
        }
        else {
            type = StringFog.decrypt("");
        }

        return type;
    }

    private String getName() {
        if (this.name == null) {
            if (this.file != null && this.file.exists()) {
                this.name = this.file.getName();
            }
        }

        return this.name;
    }

    private static String detectTypeStrict(byte[] bytes) {
        String type = null;
        if (bytes == null || bytes.length < 10) {
            return type;
        }
        else {
            if (bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70) {
                type = "HTwp";
            }
            else if (bytes[1] == 80 && bytes[2] == 78 && bytes[3] == 71) {
                type = "Cjso";
            }
            else if (bytes[6] == 74 && bytes[7] == 70 && bytes[8] == 73 && bytes[9] == 70) {
                type = "ECUo";
            }
            else {
                if (bytes[0] != 66 || bytes[1] != 77) {
                    return type;
                }

                type = "GDg/";
            }

            return StringFog.decrypt(type);
        }
    }

    private String getType() throws IOException {
        if (this.type == null) {
            byte[] fileBytes = this.readBytes();
            String type = null;
            if (fileBytes != null && fileBytes.length >= 10) {
                if (fileBytes[0] == 71 && fileBytes[1] == 73 && fileBytes[2] == 70) {
                    type = StringFog.decrypt("");
                }
                else if (fileBytes[1] == 80 && fileBytes[2] == 78 && fileBytes[3] == 71) {
                    type = StringFog.decrypt("");
                }
                else if (fileBytes[6] == 74 && fileBytes[7] == 70 && fileBytes[8] == 73 && fileBytes[9] == 70) {
                    type = StringFog.decrypt("");
                }
                else if (fileBytes[0] == 66 && fileBytes[1] == 77) {
                    type = StringFog.decrypt("");
                }
            }

            if (StringFog.decrypt("").equals(type)) {
                type = StringFog.decrypt("");
            }
            else if (StringFog.decrypt("").equals(type)) {
                type = StringFog.decrypt("");
            }
            else if (StringFog.decrypt("").equals(type)) {
                type = StringFog.decrypt("");
            }
            else if (StringFog.decrypt("").equals(type)) {
                type = StringFog.decrypt("");
            }
            else {
                type = StringFog.decrypt("");
            }

            this.type = type;
        }

        return this.type;
    }

    public byte[] readBytes() throws IOException {
        byte[] b = null;
        if (this.bytes == null && this.file != null && this.file.exists()) {
            InputStream fi = null;
            ByteArrayOutputStream bo = null;

            try {
                fi = new FileInputStream(this.file);
                bo = new ByteArrayOutputStream();

                while (true) {
                    int tmp = fi.read();
                    if (tmp == -1) {
                        break;
                    }

                    bo.write(tmp);
                }

                this.bytes = bo.toByteArray();
                b = this.bytes;
            } finally {
                if (bo != null) {
                    bo.close();
                }

                if (fi != null) {
                    fi.close();
                }

            }

            return b;
        }
        else {
            return this.bytes;
        }
    }
}
