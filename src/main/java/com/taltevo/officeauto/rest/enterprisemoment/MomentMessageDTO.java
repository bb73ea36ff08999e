package com.taltevo.officeauto.rest.enterprisemoment;

public class MomentMessageDTO {
    private Long momentId;
    private Byte type;
    private String operatorName;
    private String content;
    private String momentContent;
    private Long createTime;
    private Byte newFlag;

    public Long getMomentId() {
        return momentId;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public void setMomentContent(String momentContent) {
        this.momentContent = momentContent;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Byte getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(Byte newFlag) {
        this.newFlag = newFlag;
    }
}
