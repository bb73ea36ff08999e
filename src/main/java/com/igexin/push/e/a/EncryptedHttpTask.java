package com.igexin.push.e.a;

import android.os.Process;

import com.taltevo.android.app.StringFog;
import com.igexin.b.a.b.g;
import com.igexin.util.log.PushLog;
import com.igexin.engine.core.task.f;
import com.igexin.push.config.d;
import com.igexin.push.check.h;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP task that sends requests with signed headers, encrypts POST bodies and
 * checks the signature of the response before handing it to the callback.
 * A request is tried up to three times.
 */
public final class EncryptedHttpTask extends f {

    public static final int TYPE = -2147483638;

    private static final int MAX_RETRIES = 3;

    private static final int CONNECT_TIMEOUT = 20000;

    private static final String TAG = StringFog.decrypt("");

    public b params;

    private HttpURLConnection connection;

    public EncryptedHttpTask(b params) {
        super(0);
        this.params = params;
    }

    /**
     * Result holder for HTTP responses.
     */
    final class Result {

        /**
         * true when the request or the response was rejected
         */
        boolean rejected;

        /**
         * Response payload bytes
         */
        byte[] payload;

        public Result(boolean rejected, byte[] payload) {
            this.rejected = rejected;
            this.payload = payload;
        }
    }

    private Result get(String urlString) { // GET

        try {
            openGet(urlString);

            byte[] response = readResponse(connection);

            if (response != null) {
                return verifyResponse(connection, response);
            }
        } catch (Throwable e) {
            // reported as an empty result below
        } finally {
            disconnect();
        }
        return new Result(false, null);
    }

    private Result post(String urlString, byte[] data) { // POST

        DataOutputStream dos = null;

        try {
            openPost(urlString, data);

            byte[] encryptedBody = encryptBody(data, connection);
            if (encryptedBody == null) {
                return new Result(true, null);
            }

            connection.connect();

            dos = new DataOutputStream(connection.getOutputStream());
            dos.write(encryptedBody, 0, encryptedBody.length);
            dos.flush();

            byte[] response = readResponse(connection);

            if (response != null) {
                return verifyResponse(connection, response);
            }
        } catch (Throwable e) {
            // reported as an empty result below
        } finally {
            g.a(dos);
            disconnect();
        }
        return new Result(false, null);
    }

    private static void addRequestHeaders(HttpURLConnection conn, byte[] data) {
        if (conn == null) {
            return;
        }

        byte[] body = null != data ? data : new byte[0];

        conn.addRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));

        conn.addRequestProperty(StringFog.decrypt(""), new String(h.c()));

        conn.addRequestProperty(StringFog.decrypt(""), h.f());

        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = h.a(timestamp, body);

        conn.addRequestProperty(StringFog.decrypt(""), timestamp);
        conn.addRequestProperty(StringFog.decrypt(""), signature);
    }

    private void deliver(byte[] data) {
        try {
            params.a(data);
        } catch (Exception e) {
        }
    }

    private static byte[] readResponse(HttpURLConnection connection) {
        InputStream inputStream = null;
        try {
            inputStream = connection.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            if (connection.getResponseCode() == 200) { // OK
                byte[] buffer = new byte[1024];
                while (true) {
                    int bytesRead = inputStream.read(buffer);
                    if (bytesRead == -1) {
                        return baos.toByteArray();
                    }
                    baos.write(buffer, 0, bytesRead);
                }
            }
        } catch (Exception e) {
        } finally {
            g.a(inputStream);
        }
        return null;
    }

    private static byte[] encryptBody(byte[] data, HttpURLConnection connection) {
        try {
            if (connection.getRequestProperties().containsKey(StringFog.decrypt(""))) {

                String signature = connection.getRequestProperty(StringFog.decrypt(""));
                if (null != signature) {
                    byte[] keyBytes = h.c(signature.getBytes());
                    return h.a(data, keyBytes);
                }
            }
        } catch (Throwable e) {
            PushLog.log(StringFog.decrypt("") + e.toString());
        }
        return null;
    }

    private Result verifyResponse(HttpURLConnection conn, byte[] responseData) {
        try {
            if (isEncryptionEnabled()) {

                String statusHeader = conn.getHeaderField(StringFog.decrypt(""));

                if (null == statusHeader || !statusHeader.equals(StringFog.decrypt(""))) {
                    PushLog.log(StringFog.decrypt("") + statusHeader);
                    return new Result(true, null);
                }

                String timestamp = conn.getHeaderField(StringFog.decrypt(""));

                if (null == timestamp) {
                    PushLog.log(StringFog.decrypt(""));
                    return new Result(true, null);
                }

                String signature = conn.getHeaderField(StringFog.decrypt(""));

                if (null == signature) {
                    PushLog.log(StringFog.decrypt(""));
                    return new Result(true, null);
                }
                // Decode the payload with a key from the timestamp and check it against the signature
                byte[] keyBytes = h.c(timestamp.getBytes());
                byte[] decrypted = h.b(responseData, keyBytes);

                String computedGuard = h.a(timestamp, decrypted);
                if (computedGuard == null || !computedGuard.equals(signature)) {
                    PushLog.log(StringFog.decrypt(""));
                    return new Result(true, null);
                }
                return new Result(false, decrypted);
            } else {
                return new Result(false, responseData);
            }
        } catch (Throwable e) {
            PushLog.log(StringFog.decrypt("") + e.toString());
            return new Result(true, null);
        }
    }

    private HttpURLConnection openGet(String urlString)
            throws IOException { // GET
        URL url = new URL(urlString);
        connection = (HttpURLConnection) url.openConnection();

        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(CONNECT_TIMEOUT);
        connection.setRequestMethod(StringFog.decrypt(""));
        connection.setDoInput(true);
        addRequestHeaders(connection, null);
        return connection;
    }

    private HttpURLConnection openPost(String urlString, byte[] data)
            throws IOException { // POST
        URL url = new URL(urlString);
        connection = (HttpURLConnection) url.openConnection();

        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod(StringFog.decrypt(""));
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty(StringFog
                .decrypt("GRoBOAwALlg7NRkL"), StringFog.decrypt(""));

        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(CONNECT_TIMEOUT);
        addRequestHeaders(connection, data);
        return connection;
    }

    private void disconnect() { // Kill HTTP communication
        if (null != connection) {
            try {
                connection.disconnect();
                connection = null;
            } catch (Exception e) {
            }
        }
    }

    private boolean isEncryptionEnabled() {
        return params.k_2 && com.igexin.push.f.a.a();
    }

    @Override
    public final void b_() {
        super.b_();

        Process.setThreadPriority(10);

        if (null == params || null == params.e_3 ||
                (null != params.f_3 && params.f_3.length > d.E * 1024)) {
            disconnect();
            PushLog.log(StringFog.decrypt(""));
            return;
        }

        if (null != params.f_3 && params.f_3.length > 0) {
            b requestParams = params;
            params.f_3 = g.a(requestParams.f_3);
        }

        for (int i = 0; i < 3; i++) {
            Result result = (null == params.f_3) ? get(params.e_3) : post(params.e_3, params.f_3);

            if (!result.rejected && null != result.payload) {
                byte[] responseData = result.payload;
                deliver(responseData);
                return;
            }

            if (i == 2) {
                params.a(new Exception(StringFog.decrypt("")));
            }
        }
    }

    @Override
    public final int c() {
        return -2147483638;
    }

    @Override
    public final void e() {
        disconnect();
    }

    @Override
    public final void f() {
    }
}
