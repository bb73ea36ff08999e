package com.taltevo.rest.promotion.integralmall;

import com.taltevo.util.StringHelper;

public class CommodityDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
