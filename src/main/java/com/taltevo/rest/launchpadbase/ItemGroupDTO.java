package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class ItemGroupDTO {
    private Long groupId;
    private String groupName;

    private String widget;

    private Byte style;

    private Object instanceConfig;

    private String title;

    private String subTitle;

    private String titleUrl;

    private Byte titleSize;

    private Byte moreLocation;

    private Byte titleUriType;

    private Byte titleMoreFlag;

    private Byte titleFlag;

    private String contentLayoutType;

    private String contentLayoutConfig;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }

    public Object getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(Object instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public Byte getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(Byte titleSize) {
        this.titleSize = titleSize;
    }

    public Byte getMoreLocation() {
        return moreLocation;
    }

    public void setMoreLocation(Byte moreLocation) {
        this.moreLocation = moreLocation;
    }

    public Byte getTitleUriType() {
        return titleUriType;
    }

    public void setTitleUriType(Byte titleUriType) {
        this.titleUriType = titleUriType;
    }

    public Byte getTitleMoreFlag() {
        return titleMoreFlag;
    }

    public void setTitleMoreFlag(Byte titleMoreFlag) {
        this.titleMoreFlag = titleMoreFlag;
    }

    public Byte getTitleFlag() {
        return titleFlag;
    }

    public void setTitleFlag(Byte titleFlag) {
        this.titleFlag = titleFlag;
    }

    public String getContentLayoutType() {
        return contentLayoutType;
    }

    public void setContentLayoutType(String contentLayoutType) {
        this.contentLayoutType = contentLayoutType;
    }

    public String getContentLayoutConfig() {
        return contentLayoutConfig;
    }

    public void setContentLayoutConfig(String contentLayoutConfig) {
        this.contentLayoutConfig = contentLayoutConfig;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
