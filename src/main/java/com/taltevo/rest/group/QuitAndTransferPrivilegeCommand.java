package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class QuitAndTransferPrivilegeCommand {
    private Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
