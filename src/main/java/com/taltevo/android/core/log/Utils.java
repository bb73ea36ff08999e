package com.taltevo.android.core.log;

/** Small checks the log and its callers share. */
public class Utils {

    /** Whether the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
