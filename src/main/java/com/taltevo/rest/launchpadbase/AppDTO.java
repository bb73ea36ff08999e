package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class AppDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
