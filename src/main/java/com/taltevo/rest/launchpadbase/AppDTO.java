package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class AppDTO {
    private Long appId;
    private Long moduleId;
    private String name;
    private String iconUrl;
    private String router;
    private Byte accessControlType;
    private Integer itemWidth;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }

    public Integer getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
