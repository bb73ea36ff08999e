package com.taltevo.customsp.rest.activity;

public enum VideoSupportType {
    NO_SUPPORT((byte) 0), VIDEO_ONLY((byte) 1), VIDEO_BOTH((byte) 2);

    private Byte code;

    VideoSupportType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static VideoSupportType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (VideoSupportType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
