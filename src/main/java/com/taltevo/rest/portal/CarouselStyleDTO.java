package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class CarouselStyleDTO {
    private Byte fullScreenFlag;

    private Byte showDotsFlag;

    private Byte borderStyle;

    private Integer borderRadian;

    private Byte borderFlag;

    private Byte picSize;

    private Byte autoScrollFlag;

    private Integer autoScrollCycle;

    private Byte backgroundType;

    private String color;

    private String topColor;

    private String bottomColor;

    private Long moduleId;

    private Long appId;

    public Byte getFullScreenFlag() {
        return fullScreenFlag;
    }

    public void setFullScreenFlag(Byte fullScreenFlag) {
        this.fullScreenFlag = fullScreenFlag;
    }

    public Byte getShowDotsFlag() {
        return showDotsFlag;
    }

    public void setShowDotsFlag(Byte showDotsFlag) {
        this.showDotsFlag = showDotsFlag;
    }

    public Byte getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(Byte borderStyle) {
        this.borderStyle = borderStyle;
    }

    public Integer getBorderRadian() {
        return borderRadian;
    }

    public void setBorderRadian(Integer borderRadian) {
        this.borderRadian = borderRadian;
    }

    public Byte getBorderFlag() {
        return borderFlag;
    }

    public void setBorderFlag(Byte borderFlag) {
        this.borderFlag = borderFlag;
    }

    public Byte getPicSize() {
        return picSize;
    }

    public void setPicSize(Byte picSize) {
        this.picSize = picSize;
    }

    public Byte getAutoScrollFlag() {
        return autoScrollFlag;
    }

    public void setAutoScrollFlag(Byte autoScrollFlag) {
        this.autoScrollFlag = autoScrollFlag;
    }

    public Integer getAutoScrollCycle() {
        return autoScrollCycle;
    }

    public void setAutoScrollCycle(Integer autoScrollCycle) {
        this.autoScrollCycle = autoScrollCycle;
    }

    public Byte getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(Byte backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTopColor() {
        return topColor;
    }

    public void setTopColor(String topColor) {
        this.topColor = topColor;
    }

    public String getBottomColor() {
        return bottomColor;
    }

    public void setBottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
