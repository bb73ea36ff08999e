package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.portal.TopBarSettingDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class IndexDTO {
    private String type;

    private String name;

    private String iconUrl;

    private String selectIconUrl;

    private String configJson;

    private Byte setTopBarSettingFlag;

    private List<TopBarSettingDTO> topBarSettings;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        this.selectIconUrl = selectIconUrl;
    }

    public String getConfigJson() {
        return configJson;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public Byte getSetTopBarSettingFlag() {
        return setTopBarSettingFlag;
    }

    public void setSetTopBarSettingFlag(Byte setTopBarSettingFlag) {
        this.setTopBarSettingFlag = setTopBarSettingFlag;
    }

    public List<TopBarSettingDTO> getTopBarSettings() {
        return topBarSettings;
    }

    public void setTopBarSettings(List<TopBarSettingDTO> topBarSettings) {
        this.topBarSettings = topBarSettings;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
