package com.taltevo.officeauto.rest.notice;

public class MyEnterpriseNoticeDTO {
    private Long id;
    private Byte readFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Byte readFlag) {
        this.readFlag = readFlag;
    }
}
