package com.taltevo.rest.launchpadbase.indexconfigjson;

import com.taltevo.util.StringHelper;

public class Application {
    private String router;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
