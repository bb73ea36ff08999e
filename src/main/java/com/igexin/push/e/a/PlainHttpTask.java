package com.igexin.push.e.a;

import android.os.Process;

import com.taltevo.android.app.StringFog;
import com.igexin.b.a.b.g;
import com.igexin.util.log.PushLog;
import com.igexin.engine.core.task.f;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP task that sends a GET or POST request without signed headers and hands
 * the response to the callback. A request is tried up to three times.
 */
public final class PlainHttpTask extends f {

    public static final int TYPE = -2147483638;

    private static final int MAX_RETRIES = 3;

    private static final int CONNECT_TIMEOUT = 20000;

    private static final String TAG = StringFog.decrypt("");

    public b params;

    private HttpURLConnection connection;

    public PlainHttpTask(b params) {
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
                return toResult(response);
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
            openPost(urlString);

            if (data == null) {
                return new Result(true, null);
            }
            byte[] encoded = com.igexin.b.b.a.b(data);

            connection.connect();

            dos = new DataOutputStream(connection.getOutputStream());
            dos.write(encoded, 0, encoded.length);
            dos.flush();

            byte[] response = readResponse(connection);

            if (response != null) {
                return toResult(response);
            }
        } catch (Throwable e) {
            // reported as an empty result below
        } finally {
            g.a(dos);
            disconnect();
        }
        return new Result(false, null);
    }

    private void deliver(byte[] data) {
        try {
            params.a(data);
        } catch (Exception e) {
        }
    }

    private static byte[] readResponse(HttpURLConnection conn) {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            if (conn.getResponseCode() == 200) { // OK
                inputStream = conn.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int bytesRead = inputStream.read(buffer);
                    if (bytesRead == -1) {
                        return baos.toByteArray();
                    }
                    baos.write(buffer, 0, bytesRead);
                }
            }
            // Non-200: use error stream
            inputStream = conn.getErrorStream();
        } catch (Exception e) {
        } finally {
            g.a(inputStream);
        }
        return null;
    }

    private Result toResult(byte[] responseData) {
        try {
            return new Result(false, responseData);
        } catch (Throwable e) {
            PushLog.log(StringFog.decrypt("") + e.toString());
            return new Result(true, null);
        }
    }

    private HttpURLConnection openPost(String urlString)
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
        return connection;
    }

    private HttpURLConnection openGet(String urlString)
            throws IOException { // GET
        URL url = new URL(urlString);
        connection = (HttpURLConnection) url.openConnection();

        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(CONNECT_TIMEOUT);
        connection.setRequestMethod(StringFog.decrypt(""));
        connection.setDoInput(true);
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

        if (null == params || null == params.e_3) {
            disconnect();
            PushLog.log(StringFog.decrypt(""));
            return;
        }

        for (int i = 0; i < 3; i++) {
            Result result = (null == params.f_3) ? get(params.e_3) : post(params.e_3, params.f_3);

            if (null != result.payload) {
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
