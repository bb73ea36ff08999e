package com.taltevo.customsp.rest.ui.forum;

public class GetTopicSentScopeCommand {
    private String scopeType;

    public String getScopeType() {
        return scopeType;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }
}
