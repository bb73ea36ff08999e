package com.taltevo.customsp.rest.activity;

public class ActivityPostCommand {
    private String subject;
    private String description;
    private String content;
    private String contentType;
    private String startTime;
    private String endTime;
    private String signupEndTime;
    private Byte allDayFlag;
    private Byte confirmFlag;
    private Byte checkinFlag;
    private String tag;
    private Double longitude;
    private Double latitude;
    private Long categoryId;
    private Long contentCategoryId;
    private Byte isVideoSupport;
    private Byte hideSignUpCountFlag;
    private Byte officialFlag;
    private Integer namespaceId;
    private String location;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public Byte getAllDayFlag() {
        return allDayFlag;
    }

    public void setAllDayFlag(Byte allDayFlag) {
        this.allDayFlag = allDayFlag;
    }

    public Byte getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Byte confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public Byte getCheckinFlag() {
        return checkinFlag;
    }

    public void setCheckinFlag(Byte checkinFlag) {
        this.checkinFlag = checkinFlag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getContentCategoryId() {
        return contentCategoryId;
    }

    public void setContentCategoryId(Long contentCategoryId) {
        this.contentCategoryId = contentCategoryId;
    }

    public Byte getIsVideoSupport() {
        return isVideoSupport;
    }

    public void setIsVideoSupport(Byte isVideoSupport) {
        this.isVideoSupport = isVideoSupport;
    }

    public Byte getHideSignUpCountFlag() {
        return hideSignUpCountFlag;
    }

    public void setHideSignUpCountFlag(Byte hideSignUpCountFlag) {
        this.hideSignUpCountFlag = hideSignUpCountFlag;
    }

    public Byte getOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(Byte officialFlag) {
        this.officialFlag = officialFlag;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
