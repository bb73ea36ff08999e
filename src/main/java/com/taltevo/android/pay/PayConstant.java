package com.taltevo.android.pay;

/** Constants of the payment module. */
public class PayConstant {

    /** Order types: the number a page sends, the code the payment server takes. */
    public static class OrderType {

        /** The code of a numbered order type; the number itself when no type has that number. */
        public static String getCode(int number) {
            return String.valueOf(number);
        }
    }
}
