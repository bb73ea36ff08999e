package com.taltevo.aclink.rest.aclink;

/** The protocol a door's reader speaks (QR and Bluetooth); the code is the server's text. */
public enum DoorAccessDriverType {
    ZUOLIN("zuolin"), ZUOLIN_V2("zuolin_v2"), WEIGEN("weigen"), DAOER("daoer"), UCLBRT("uclbrt"), VANZHIHUI("vanzhihui");

    private String code;

    DoorAccessDriverType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static DoorAccessDriverType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (DoorAccessDriverType value : values()) {
            if (value.code.equalsIgnoreCase(code)) {
                return value;
            }
        }
        return null;
    }
}
