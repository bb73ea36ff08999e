package com.taltevo.customsp.rest.ui.forum;

public class GetTopicSentScopeCommand {
    private String scopeType;
    private String sceneToken;

    public String getScopeType() {
        return scopeType;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
