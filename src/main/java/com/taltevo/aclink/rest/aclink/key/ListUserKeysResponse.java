package com.taltevo.aclink.rest.aclink.key;

import com.taltevo.aclink.rest.aclink.setting.NamespaceSettingDTO;
import java.util.List;

public class ListUserKeysResponse {
    private List<UserKeyDTO> topAuths;
    private List<UserKeyDTO> auths;
    private Long nextPageAnchor;
    private NamespaceSettingDTO config;

    public List<UserKeyDTO> getTopAuths() {
        return topAuths;
    }

    public void setTopAuths(List<UserKeyDTO> topAuths) {
        this.topAuths = topAuths;
    }

    public List<UserKeyDTO> getAuths() {
        return auths;
    }

    public void setAuths(List<UserKeyDTO> auths) {
        this.auths = auths;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public NamespaceSettingDTO getConfig() {
        return config;
    }

    public void setConfig(NamespaceSettingDTO config) {
        this.config = config;
    }
}
