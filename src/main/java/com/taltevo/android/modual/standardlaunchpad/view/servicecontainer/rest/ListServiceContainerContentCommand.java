package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.rest;

import com.taltevo.rest.launchpadbase.AppContext;

/** Which service container's content to list: its layout and group, the app and module it shows, where the user is. */
public class ListServiceContainerContentCommand {
    private Long layoutId;
    private Long groupId;
    private Long appId;
    private Long moduleId;
    private AppContext context;

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
