package com.taltevo.android.tools;

/**
 * Verification codes arriving by SMS.
 */
public class SmsContentHelper {

    /** A screen waiting for a verification code SMS. */
    public interface OnSmsReceived {
        void onSmsReceived();
    }
}
