package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormCheckboxDTO {
    private Long manageOrganizationId;

    private Byte maxNumFlag;

    private Integer maxNum;

    public Long getManageOrganizationId() {
        return manageOrganizationId;
    }

    public void setManageOrganizationId(Long manageOrganizationId) {
        this.manageOrganizationId = manageOrganizationId;
    }

    public Byte getMaxNumFlag() {
        return maxNumFlag;
    }

    public void setMaxNumFlag(Byte maxNumFlag) {
        this.maxNumFlag = maxNumFlag;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
