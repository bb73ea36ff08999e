package com.taltevo.rest.organization_v6;

import com.taltevo.util.StringHelper;

public class UserSelectionDTO {
    private Long organizationId;

    private String selectType;

    private Long sourceIdA;

    private String sourceTypeA;

    private Long orgMemberDetailId;

    private String selectionName;

    private String userAvatar;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public Long getSourceIdA() {
        return sourceIdA;
    }

    public void setSourceIdA(Long sourceIdA) {
        this.sourceIdA = sourceIdA;
    }

    public String getSourceTypeA() {
        return sourceTypeA;
    }

    public void setSourceTypeA(String sourceTypeA) {
        this.sourceTypeA = sourceTypeA;
    }

    public Long getOrgMemberDetailId() {
        return orgMemberDetailId;
    }

    public void setOrgMemberDetailId(Long orgMemberDetailId) {
        this.orgMemberDetailId = orgMemberDetailId;
    }

    public String getSelectionName() {
        return selectionName;
    }

    public void setSelectionName(String selectionName) {
        this.selectionName = selectionName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
