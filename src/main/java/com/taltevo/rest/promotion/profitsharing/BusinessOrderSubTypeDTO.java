package com.taltevo.rest.promotion.profitsharing;

import com.taltevo.util.StringHelper;

public class BusinessOrderSubTypeDTO {

    private Integer businessOrderSubType;

    private String businessOrderSubName;

    public Integer getBusinessOrderSubType() {
        return businessOrderSubType;
    }

    public void setBusinessOrderSubType(Integer businessOrderSubType) {
        this.businessOrderSubType = businessOrderSubType;
    }

    public String getBusinessOrderSubName() {
        return businessOrderSubName;
    }

    public void setBusinessOrderSubName(String businessOrderSubName) {
        this.businessOrderSubName = businessOrderSubName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
