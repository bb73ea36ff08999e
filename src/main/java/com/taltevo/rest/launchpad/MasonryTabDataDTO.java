package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

public class MasonryTabDataDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
