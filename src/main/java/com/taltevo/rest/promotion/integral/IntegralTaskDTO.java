package com.taltevo.rest.promotion.integral;

import com.taltevo.util.StringHelper;

public class IntegralTaskDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
