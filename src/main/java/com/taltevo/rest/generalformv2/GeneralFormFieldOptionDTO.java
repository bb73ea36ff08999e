package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormFieldOptionDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
