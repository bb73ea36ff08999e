package com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest;

import java.util.List;

/** An OPPush widget's items and the module they belong to. */
public class ListOPPushResponse {
    private Long moduleId;
    private List<OPPushItemDTO> items;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public List<OPPushItemDTO> getItems() {
        return items;
    }

    public void setItems(List<OPPushItemDTO> items) {
        this.items = items;
    }
}
