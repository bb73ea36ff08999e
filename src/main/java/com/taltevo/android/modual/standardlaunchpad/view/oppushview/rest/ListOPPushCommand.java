package com.taltevo.android.modual.standardlaunchpad.view.oppushview.rest;

import com.taltevo.rest.launchpadbase.AppContext;

/** Which OPPush widget's items to list: its layout and group, where the user is. */
public class ListOPPushCommand {
    private Long layoutId;
    private Long groupId;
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

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
