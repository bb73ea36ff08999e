package com.taltevo.aclink.rest.aclink;

public class CreateJweResponse {
    private String jwe;
    private Long instanceId;

    public String getJwe() {
        return jwe;
    }

    public void setJwe(String jwe) {
        this.jwe = jwe;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }
}
