package com.taltevo.rest.widget;

import com.taltevo.util.StringHelper;

public class ApplyGalleryConfig {
    private Integer maxShowNum;

    public Integer getMaxShowNum() {
        return maxShowNum;
    }

    public void setMaxShowNum(Integer maxShowNum) {
        this.maxShowNum = maxShowNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
