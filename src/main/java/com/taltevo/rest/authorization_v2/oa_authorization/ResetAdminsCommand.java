/*
 * Carries a request to reset the administrators of one organization. Namespace, target org, user
 * ids and assignment source type are required under Bean Validation, while the operator org, the
 * remark and every scope input are optional. Org and community scope each come as an all-flag, an
 * id list and a "non" flag, and app scope as an all-flag and an id list. Nothing here relates
 * these to one another. toString turns the whole object into JSON text through StringHelper.
 */
package com.taltevo.rest.authorization_v2.oa_authorization;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ResetAdminsCommand {

    @NotNull
    private Integer namespaceId;

    /**
     * Optional and separate from orgId; nothing in this class fills it from orgId when it is
     * absent.
     */
    private Long operatorOrgId;

    @NotNull
    private Long orgId;

    @NotNull
    private List<Long> userIds;

    @NotNull
    private String assignmentSourceType;

    /**
     * 备注信息，包括其他授权信息描述
     */
    private String remark;

    /**
     * 授权全部公司标记
     */
    private Byte allOrgScopeFlag;

    /**
     * 公司授权范围
     */
    private List<Long> orgScope;

    /**
     * 不授权公司范围标记
     * 请根据nonOrgScopeFlag识别是否授权全部或者不授权公司
     * */
    private Byte nonOrgScopeFlag;

    /**
     * 授权全部项目标记
     */
    private Byte allCommunityScopeFlag;

    /**
     * 项目授权范围
     */
    private List<Long> communityScope;

    /**
     * 不授权项目范围标记
     * 请根据nonCommunityScopeFlag识别是否授权全部或者不授权项目
     * */
    private Byte nonCommunityScopeFlag;

    /**
     * 授权全部App标记
     */
    private Byte allAppFlag;

    /**
     * 被授权AppId
     */
    private List<Long> assignedAppIds;

    /**
     * Carries no constraint or Javadoc; like the scope lists, it may be null.
     */
    private List<Long> otherPrivileges;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public String getAssignmentSourceType() {
        return assignmentSourceType;
    }

    public void setAssignmentSourceType(String assignmentSourceType) {
        this.assignmentSourceType = assignmentSourceType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getAllOrgScopeFlag() {
        return allOrgScopeFlag;
    }

    public void setAllOrgScopeFlag(Byte allOrgScopeFlag) {
        this.allOrgScopeFlag = allOrgScopeFlag;
    }

    /**
     * Returns the stored list itself, not a copy, and the setter keeps the passed reference the
     * same way. A caller that changes the list after setting it therefore changes this command.
     */
    public List<Long> getOrgScope() {
        return orgScope;
    }

    public void setOrgScope(List<Long> orgScope) {
        this.orgScope = orgScope;
    }

    public Byte getAllCommunityScopeFlag() {
        return allCommunityScopeFlag;
    }

    public void setAllCommunityScopeFlag(Byte allCommunityScopeFlag) {
        this.allCommunityScopeFlag = allCommunityScopeFlag;
    }

    public List<Long> getCommunityScope() {
        return communityScope;
    }

    public void setCommunityScope(List<Long> communityScope) {
        this.communityScope = communityScope;
    }

    public Byte getAllAppFlag() {
        return allAppFlag;
    }

    public void setAllAppFlag(Byte allAppFlag) {
        this.allAppFlag = allAppFlag;
    }

    public List<Long> getAssignedAppIds() {
        return assignedAppIds;
    }

    public void setAssignedAppIds(List<Long> assignedAppIds) {
        this.assignedAppIds = assignedAppIds;
    }

    public List<Long> getOtherPrivileges() {
        return otherPrivileges;
    }

    public void setOtherPrivileges(List<Long> otherPrivileges) {
        this.otherPrivileges = otherPrivileges;
    }


    public Long getOperatorOrgId() {
        return operatorOrgId;
    }

    public void setOperatorOrgId(Long operatorOrgId) {
        this.operatorOrgId = operatorOrgId;
    }

    /**
     * No method here checks the "non" flags against their all-flags or id lists, so both an
     * all-flag and a non-flag may be set at once.
     */
    public Byte getNonOrgScopeFlag() {
        return nonOrgScopeFlag;
    }

    public void setNonOrgScopeFlag(Byte nonOrgScopeFlag) {
        this.nonOrgScopeFlag = nonOrgScopeFlag;
    }

    public Byte getNonCommunityScopeFlag() {
        return nonCommunityScopeFlag;
    }

    public void setNonCommunityScopeFlag(Byte nonCommunityScopeFlag) {
        this.nonCommunityScopeFlag = nonCommunityScopeFlag;
    }

    /**
     * Builds its text by passing the whole object to StringHelper.toJsonString, so any log line
     * using it shows every field, with the scope lists in full.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
