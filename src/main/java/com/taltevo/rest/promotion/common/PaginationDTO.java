package com.taltevo.rest.promotion.common;

import com.taltevo.util.StringHelper;

public class PaginationDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
