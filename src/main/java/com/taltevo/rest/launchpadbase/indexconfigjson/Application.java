package com.taltevo.rest.launchpadbase.indexconfigjson;

import com.taltevo.util.StringHelper;

public class Application {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
