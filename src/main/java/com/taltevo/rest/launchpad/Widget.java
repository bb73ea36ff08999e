package com.taltevo.rest.launchpad;

public enum Widget {
    NAVIGATOR("Navigator"),
    BANNERS("Banners"),
    BULLETINS("Bulletins"),
    NEWS("News"),
    CARD("Card"),
    CARDEXTENSION("CardExtension"),
    OPPUSH("OPPush");

    private String code;

    Widget(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static Widget fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (Widget flag : Widget.values()) {
            if (flag.code.equals(code)) {
                return flag;
            }
        }
        return null;
    }
}
