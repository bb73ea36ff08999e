package com.taltevo.android.utils;

import android.net.Uri;

import com.taltevo.android.tools.StaticUtils;

/**
 * Pages of the app's own server count as official: the web view shows no disclaimer for them.
 */
public class WhiteListUtils {

    private WhiteListUtils() {
    }

    /** Whether the URL's host is the server's host or a sub-domain of it. */
    public static boolean isOfficial(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url.trim()).getHost();
        String official = Uri.parse(StaticUtils.getServerBase()).getHost();
        if (host == null || official == null) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        official = official.toLowerCase(java.util.Locale.ROOT);
        return host.equals(official) || host.endsWith("." + official);
    }
}
