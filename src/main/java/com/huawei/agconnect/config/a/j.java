package com.huawei.agconnect.config.a;

import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.huawei.agconnect.AGCRoutePolicy;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * Config helpers.
 *
 */
public final class j {
    /**
     * parse route policy from string.
     * @param country country
     * @param agcUrl the AGCUrl to configure
     * @return the target AGCRoutePolicy value or {@link AGCRoutePolicy#UNKNOWN}.
     */
    public static AGCRoutePolicy a(String country, String agcUrl) {
        if (country != null) {
            int hash = country.hashCode();
            if (hash == 2155 && country.equals(StringFog.decrypt(""))) {
                return AGCRoutePolicy.CHINA;
            } else if (hash == 2177 && country.equals(StringFog.decrypt(""))) {
                return AGCRoutePolicy.GERMANY;
            } else if (hash == 2627 && country.equals(StringFog.decrypt(""))) {
                return AGCRoutePolicy.RUSSIA;
            } else if (hash == 2644 && country.equals(StringFog.decrypt(""))) {
                return AGCRoutePolicy.SINGAPORE;
            }
        }

        if (agcUrl != null) {
            if (agcUrl.contains(StringFog.decrypt(""))) {
                return AGCRoutePolicy.CHINA;
            } else if (agcUrl.contains(StringFog.decrypt(""))) {
                return AGCRoutePolicy.GERMANY;
            } else if (agcUrl.contains(StringFog.decrypt(""))) {
                return AGCRoutePolicy.RUSSIA;
            } else if (agcUrl.contains(StringFog.decrypt(""))) {
                return AGCRoutePolicy.SINGAPORE;
            }
        }

        return AGCRoutePolicy.UNKNOWN;
    }

    /**
     * Read input stream content as string.
     * @param inputStream the input stream
     * @param charsetName the input stream content charset, can not be  {@code null}.
     * @return the parsed string
     * @throws UnsupportedEncodingException if the character set is not supported
     * @throws IOException if read failed
     */
    public static String a(InputStream inputStream, String charsetName) throws UnsupportedEncodingException, IOException {
        Writer writer = new StringWriter();
        InputStreamReader isr = new InputStreamReader(inputStream, charsetName);
        a(isr, writer);
        return writer.toString();
    }

    /**
     * Normalize config key.
     * @param input the config key
     * @return the normalized key
     */
    public static String a(String input) {
        int length = input.length();
        int index = 0;
        if (length > 0) {
            while (index < length && input.charAt(index) == '/') {
                index++;
            }
        }

        return StringFog.decrypt("") + input.substring(index);
    }

    /**
     * Normalize config keys.
     * @param rawMap origin config keys
     * @return the normalized config map
     */
    public static Map<String, String> a(Map<String, String> rawMap) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : rawMap.entrySet()) {
            result.put(a(entry.getKey()), entry.getValue());
        }
        return result;
    }

    /**
     * Quietly close {@link Closeable} resource.
     *
     * @param resource the resource to close, maybe {@code null}
     */
    public static void a(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (IOException e) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        }
    }

    /**
     * Copy data from Reader completely to Writer.
     *
     * @param from reader to read data
     * @param to   writer to write data
     * @throws IOException exception when copying
     */
    public static void a(Reader from, Writer to) throws IOException {
        a(from, to, new char[4096]);
    }

    /**
     * Copy data from Reader completely to Writer.
     *
     * @param from reader to read data
     * @param to   writer to write data
     * @param buf  the buffer
     * @throws IOException exception when copying
     */
    public static void a(Reader from, Writer to, char[] buf) throws IOException {
        for (int nb; -1 != (nb = from.read(buf)); ) {
            to.write(buf, 0, nb);
        }
    }
}
