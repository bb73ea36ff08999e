package com.taltevo.android.app;

/**
 * Decoder of the strings that the code keeps hidden. The hidden texts stay hidden:
 * {@link #decrypt(String)} hands its argument back unchanged.
 */
public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String data) {
        return data;
    }
}
