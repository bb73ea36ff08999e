package com.taltevo.android.sdk.widget.refresh;

/**
 * Colour theme of the refresh header: LIGHT for light pages (dark animation), DEEP for dark
 * pages (white animation). The values match the srh_theme attribute.
 */
public enum Theme {
    LIGHT(0), DEEP(1);

    public final int value;

    Theme(int value) {
        this.value = value;
    }

    /** The theme with this value, LIGHT for an unknown one. */
    public static Theme formValue(int value) {
        for (Theme theme : values()) {
            if (theme.value == value) {
                return theme;
            }
        }
        return LIGHT;
    }
}
