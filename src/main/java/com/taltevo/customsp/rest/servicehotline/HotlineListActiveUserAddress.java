package com.taltevo.customsp.rest.servicehotline;

public class HotlineListActiveUserAddress {
    private Byte type;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
