package com.taltevo.rest.launchpad;

public enum OPPushWidgetStyle {
    DEFAULT((byte) 0),
    FORUM_INFINITE_SCROLL_VIEW((byte) 1),
    HORIZONTAL_SCROLL_SQUARE_VIEW((byte) 2),
    HORIZONTAL_SCROLL_SMALL_SQUARE_VIEW((byte) 3),
    HORIZONTAL_SCROLL_WIDE_VIEW((byte) 4);

    private byte code;

    OPPushWidgetStyle(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static OPPushWidgetStyle fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (OPPushWidgetStyle flag : OPPushWidgetStyle.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
