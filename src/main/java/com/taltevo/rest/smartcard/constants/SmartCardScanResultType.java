package com.taltevo.rest.smartcard.constants;

public enum SmartCardScanResultType {
    SMART_CARD_SCAN_RESULT((byte) 1),
    SMART_CARD_SCAN_RESULT_WITH_ROUTER_PAGE((byte) 2);

    private byte code;

    SmartCardScanResultType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static SmartCardScanResultType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (SmartCardScanResultType flag : SmartCardScanResultType.values()) {
            if (flag.code == code.byteValue()) {
                return flag;
            }
        }
        return null;
    }
}
