package com.taltevo.android.sdk.track.event;

/** One user-behaviour event. The SDK fills the session, device, version and time fields when it is tracked. */
public class ZlTrackEvent {

    private Integer namespaceId;
    private String title;
    private String eventNo;
    private String eventName;
    private String eventEnName;
    private String eventType;
    private String eventBigType;
    private String pageId;
    private String pageAccessType;
    private String productFormType;
    private Byte sourcePageFlag;
    private Long moduleId;
    private Long appId;
    private String pageCustomType;
    private Long communityId;
    private Long organizationId;
    private String sessionId;
    private String deviceId;
    private String appVersionName;
    private String zuolinVersionName;
    private Long eventTime;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEventNo() {
        return eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventEnName() {
        return eventEnName;
    }

    public void setEventEnName(String eventEnName) {
        this.eventEnName = eventEnName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventBigType() {
        return eventBigType;
    }

    public void setEventBigType(String eventBigType) {
        this.eventBigType = eventBigType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageAccessType() {
        return pageAccessType;
    }

    public void setPageAccessType(String pageAccessType) {
        this.pageAccessType = pageAccessType;
    }

    public String getProductFormType() {
        return productFormType;
    }

    public void setProductFormType(String productFormType) {
        this.productFormType = productFormType;
    }

    public Byte getSourcePageFlag() {
        return sourcePageFlag;
    }

    public void setSourcePageFlag(Byte sourcePageFlag) {
        this.sourcePageFlag = sourcePageFlag;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getPageCustomType() {
        return pageCustomType;
    }

    public void setPageCustomType(String pageCustomType) {
        this.pageCustomType = pageCustomType;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getZuolinVersionName() {
        return zuolinVersionName;
    }

    public void setZuolinVersionName(String zuolinVersionName) {
        this.zuolinVersionName = zuolinVersionName;
    }

    public Long getEventTime() {
        return eventTime;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }
}
