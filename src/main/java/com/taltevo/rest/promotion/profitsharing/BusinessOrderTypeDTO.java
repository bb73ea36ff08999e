package com.taltevo.rest.promotion.profitsharing;

import com.taltevo.util.StringHelper;

public class BusinessOrderTypeDTO {

    private String businessOrderType;

    private String businessOrderName;

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public String getBusinessOrderName() {
        return businessOrderName;
    }

    public void setBusinessOrderName(String businessOrderName) {
        this.businessOrderName = businessOrderName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
