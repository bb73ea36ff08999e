package com.taltevo.android.tools;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Message texts with their web addresses and phone numbers made tappable.
 */
public class StringUtils {

    /** Mobile and landline numbers of 7 to 12 digits, alone (not part of a longer number). */
    private static final Pattern PHONE = Pattern.compile("(?<![0-9])(1[3-9][0-9]{9}|0[0-9]{2,3}-?[0-9]{7,8}|[0-9]{7,8})(?![0-9])");

    private StringUtils() {
    }

    /** A link span and the part of a text it covers. */
    public static class URLSpanModel {
        private final URLSpan urlSpan;
        private final int startPoint;
        private final int endPoint;

        public URLSpanModel(URLSpan urlSpan, int startPoint, int endPoint) {
            this.urlSpan = urlSpan;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public URLSpan getUrlSpan() {
            return urlSpan;
        }

        public int getStartPoint() {
            return startPoint;
        }

        public int getEndPoint() {
            return endPoint;
        }
    }

    /** The text with web addresses and phone numbers as links in the colour {@code colorRes}. */
    public static SpannableString transferred(Context context, String text, int colorRes) {
        return getSpannableContent(context, new SpannableString(text == null ? "" : text), colorRes);
    }

    /**
     * The styled text with its web addresses and phone numbers added as links in the colour
     * {@code colorRes}; parts that are links already stay as they are.
     */
    public static SpannableString getSpannableContent(Context context, CharSequence content, int colorRes) {
        SpannableString result = new SpannableString(content == null ? "" : content);
        int color = ContextCompat.getColor(context, colorRes);
        String text = result.toString();
        Matcher web = Patterns.WEB_URL.matcher(text);
        while (web.find()) {
            String url = web.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            addLink(result, url, web.start(), web.end(), color);
        }
        Matcher phone = PHONE.matcher(text);
        while (phone.find()) {
            addLink(result, "tel:" + phone.group(), phone.start(), phone.end(), color);
        }
        return result;
    }

    private static void addLink(SpannableString text, String url, int start, int end, final int color) {
        if (text.getSpans(start, end, URLSpan.class).length > 0) {
            return;
        }
        text.setSpan(new URLSpan(url) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
