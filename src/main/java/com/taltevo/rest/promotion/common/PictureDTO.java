package com.taltevo.rest.promotion.common;

import com.taltevo.util.StringHelper;

public class PictureDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
