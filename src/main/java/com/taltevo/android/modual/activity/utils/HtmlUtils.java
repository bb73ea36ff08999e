package com.taltevo.android.modual.activity.utils;

import android.text.Html;
import android.text.TextUtils;

/**
 * Text of HTML content.
 */
public class HtmlUtils {

    /** The text an HTML fragment shows, without its tags, trimmed. */
    public static String getContentByHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
