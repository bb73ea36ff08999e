package com.taltevo.aclink.rest.aclink.setting;

public class NamespaceSettingDTO {
    private Byte face;
    private Byte card;

    public Byte getFace() {
        return face;
    }

    public void setFace(Byte face) {
        this.face = face;
    }

    public Byte getCard() {
        return card;
    }

    public void setCard(Byte card) {
        this.card = card;
    }
}
