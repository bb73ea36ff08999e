package com.taltevo.aclink.rest.aclink.anjufang;

import java.sql.Timestamp;

public class AclinkRecognitionRecordDTO {
    private String deviceName;
    private String imgUrl;
    private AclinkRecognitionPersonDTO person;
    private Timestamp createTime;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public AclinkRecognitionPersonDTO getPerson() {
        return person;
    }

    public void setPerson(AclinkRecognitionPersonDTO person) {
        this.person = person;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
}
