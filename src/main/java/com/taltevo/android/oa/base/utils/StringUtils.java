package com.taltevo.android.oa.base.utils;

/** String helpers of the office screens. */
public class StringUtils {

    private StringUtils() {
    }

    /** The text without the white space (and control characters) at its end; null stays null. */
    public static String endTrim(String text) {
        if (text == null) {
            return null;
        }
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) <= ' ') {
            end--;
        }
        return text.substring(0, end);
    }
}
