package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormFieldCascadeOptionDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
