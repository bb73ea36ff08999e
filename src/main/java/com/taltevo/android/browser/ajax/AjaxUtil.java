package com.taltevo.android.browser.ajax;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.support.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A page's ajax request made natively (no cross-origin limits): argument {url, method, data, contentType};
 * answers {status, data} with the response text, or an error with the status.
 */
public class AjaxUtil {

    public static void request(Feature feature, JsContext jsContext) {
        JSONObject arg = jsContext.getArg();
        String url = arg.getString("url", null);
        if (url == null || url.isEmpty()) {
            jsContext.error("url missing", null, true);
            return;
        }
        String method = arg.getString("method", "GET").toUpperCase();
        String data = arg.getString("data", null);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (data != null && !"GET".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", arg.getString("contentType", "application/json; charset=utf-8"));
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : read(in);
            JSONObject ret = new JSONObject();
            ret.put("status", status);
            ret.put("data", body);
            if (status >= 200 && status < 300) {
                jsContext.success(ret);
            } else {
                jsContext.error(null, ret, true);
            }
        } catch (IOException e) {
            jsContext.error(String.valueOf(e.getMessage()), null, true);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
