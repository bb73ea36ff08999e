package com.taltevo.android.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class FormatUtils {

    private FormatUtils() {
    }

    /** Two digits with a leading zero: 5 -> "05". */
    public static String getFormatNum2(int number) {
        return String.format(Locale.ROOT, "%02d", number);
    }

    /** At most two decimals, no trailing zeros: 1.5 -> "1.5", 12.0 -> "12", 3.456 -> "3.46". */
    public static String getFormatNum4(double number) {
        return new DecimalFormat("0.##").format(number);
    }
}
