// Stand-in for the content server of the app's backend: stores uploaded files in memory and serves them back.
package com.taltevo.android.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The framework's own endpoints: /upload takes a multipart/form-data file (as UploadRequest sends
 * it) and answers an UploadedUri {uri: "cs://ID/NAME", url: BASE/files/ID/NAME}; /files/ID/NAME
 * serves the stored bytes (so NetworkImageView can show uploaded images).
 */
public class CoreEndpoints implements StandInServer.Part {

    private static class StoredFile {
        final String name;
        final String contentType;
        final byte[] data;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }


    private final List<StoredFile> mFiles = new ArrayList<>();

    @Override
    public void register(StandInServer server) {
        server.handleRaw("/upload", this::upload);
        server.handleRaw("/files/", this::serve);
    }

    private void upload(HttpExchange exchange, String path) throws IOException {
        // the envelope is built here because the body is multipart, not a JSON command
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        StoredFile file = contentType == null ? null : firstFile(StandInServer.body(exchange), contentType);
        String json;
        if (file == null) {
            json = "{\"version\":\"1.0\",\"errorCode\":400,\"errorDescription\":\"no file in the upload\"}";
        } else {
            int id;
            synchronized (mFiles) {
                mFiles.add(file);
                id = mFiles.size();
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String name = file.name.replaceAll("[^A-Za-z0-9._-]", "_");
            json = "{\"version\":\"1.0\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"uri\":\"cs://"
                    + id + "/" + name + "\",\"url\":\"" + base + "/files/" + id + "/" + name + "\"}}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serve(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.substring("/files/".length()).split("/");
        StoredFile file = null;
        try {
            int index = Integer.parseInt(parts[0]) - 1;
            synchronized (mFiles) {
                file = index >= 0 && index < mFiles.size() ? mFiles.get(index) : null;
            }
        } catch (NumberFormatException ignored) {
            // not a stored file's path
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.contentType);
        exchange.sendResponseHeaders(200, file.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.data);
        }
    }

    /** The first part with a filename of a multipart/form-data body. */
    private static StoredFile firstFile(byte[] body, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) {
                return null;
            }
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (next < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String name = value(head, "filename=\"", "\"");
            if (name != null) {
                String type = value(head, "Content-Type:", "\r\n");
                byte[] data = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                return new StoredFile(name, type == null ? "application/octet-stream" : type.trim(), data);
            }
            start = next + 2;
        }
        return null;
    }

    private static String value(String head, String startMark, String endMark) {
        int start = head.indexOf(startMark);
        if (start < 0) {
            return null;
        }
        start += startMark.length();
        int end = head.indexOf(endMark, start);
        return end < 0 ? head.substring(start) : head.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
