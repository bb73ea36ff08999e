package com.taltevo.aclink.rest.aclink;

public class AclinkMessage {
    private String encrypted;

    public String getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }
}
