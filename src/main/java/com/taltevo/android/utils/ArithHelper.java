package com.taltevo.android.utils;

import java.math.BigDecimal;

/**
 * Money sums without binary rounding errors (0.1 + 0.2 = 0.3).
 */
public class ArithHelper {

    private ArithHelper() {
    }

    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
