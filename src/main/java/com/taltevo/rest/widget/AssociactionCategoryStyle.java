package com.taltevo.rest.widget;

public enum AssociactionCategoryStyle {
    PURE_TEXT((byte) 1),
    TEXT_WITH_BOARD((byte) 2),
    TEXT_WITH_IMAGE((byte) 3),
    TEXT_WITH_ICON((byte) 4);

    private byte code;

    AssociactionCategoryStyle(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static AssociactionCategoryStyle fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (AssociactionCategoryStyle flag : AssociactionCategoryStyle.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
