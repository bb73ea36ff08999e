package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class ListPersonalCenterContentCategoryCommand {
    private Byte contentType;

    private Integer namespaceId;

    public Byte getContentType() {
        return contentType;
    }

    public void setContentType(Byte contentType) {
        this.contentType = contentType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
