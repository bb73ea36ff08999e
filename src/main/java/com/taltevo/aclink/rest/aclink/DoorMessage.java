package com.taltevo.aclink.rest.aclink;

public class DoorMessage {
    private AclinkMessage body;

    public AclinkMessage getBody() {
        return body;
    }

    public void setBody(AclinkMessage body) {
        this.body = body;
    }
}
