package com.taltevo.android.core.log;

/** Text checks of the core. */
public class Utils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
