/*
 * Carries the parameters for firing one step of a workflow case: the case and flow ids, the flow
 * version, the current and condition nodes, the pressed button, the step type, the owner and the
 * related business record, plus several need or require flags. Most setters take boxed values and
 * replace null with a fixed default, so the matching primitive fields can never hold null. Ids
 * such as the case, flow, organization and button ids default to -1, while the version, module and
 * node ids default to 0. A field whose setter is never called keeps the Java default of 0 instead,
 * so 0 and -1 can mean different things to a reader of this bean.
 */
package com.taltevo.android.vendor.modual.workflow.module;

import com.taltevo.rest.flow.FlowStepType;

import java.io.Serializable;

/**
 * 流程触发类
 */
public class FlowCaseFireBean implements Serializable {

    /**
     * Fixed serial version; it must stay unchanged for existing serialized forms to keep loading.
     */
    private static final long serialVersionUID = 4007013941818777215L;

    private long flowCaseId;
    private long flowMainId;
    private int flowVersion;
    private String flowUserType;
    private long conditionNodeId;
    private long currentNodeId;
    private long organizationId;
    private long buttonId;
    private FlowStepType flowStepType;
    private long moduleId;
    private String moduleType;
    private Long stepCount;

    /**
     * These three flags start at 0, but the setters for processor and subject turn a null argument
     * into -1 rather than 0, so "never set" (0) and "set to null" (-1) differ for those two.
     */
    private Byte needProcessor = (byte) 0;
    private Byte needSubject = (byte) 0;
    private Byte needApproval = (byte) 0;

    private byte needSelectBranch = 0;

    private String ownerType;  // 拥有者类型
    private Long ownerId;   // 拥有者id
    private Long referId;   // 关联业务id

    /**
     * A primitive byte, so it reads 0 when unset; its setter also maps null to 0, so both cases
     * look the same.
     */
    private byte subjectRequiredFlag = 0;

    private Byte gotoNodeType;
    private String gotoNodeName;
    private byte requireApplyReason = 0;

    public byte getRequireApplyReason() {
        return requireApplyReason;
    }

    public void setRequireApplyReason(byte requireApplyReason) {
        this.requireApplyReason = requireApplyReason;
    }

    public Long getReferId() {
        return referId;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        // A null argument becomes -1; with no call at all the field stays 0. For example,
        // `setFlowCaseId(null)` makes `getFlowCaseId()` return -1, while a new bean returns 0.
        this.flowCaseId = flowCaseId == null ? -1 : flowCaseId;
    }

    public long getFlowMainId() {
        return flowMainId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId == null ? -1 : flowMainId;
    }

    public int getFlowVersion() {
        return flowVersion;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion == null ? 0 : flowVersion;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId == null ? 0 : moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Returns a boxed Long, so unlike the primitive getters it gives null when `setStepCount` was
     * never called, and -1 after `setStepCount(null)`.
     */
    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        // The condition mixes the int -1 with a Long, so the result is widened to long and boxed
        // again; a null argument stores -1L and never null.
        this.stepCount = stepCount == null ? -1 : stepCount;
    }

    public long getCurrentNodeId() {
        return currentNodeId;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId == null ? 0 : currentNodeId;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId == null ? -1 : organizationId;
    }

    public long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId == null ? -1 : buttonId;
    }

    public FlowStepType getFlowStepType() {
        return flowStepType;
    }

    public void setFlowStepType(FlowStepType flowStepType) {
        this.flowStepType = flowStepType;
    }

    public Byte getNeedProcessor() {
        return needProcessor;
    }

    public void setNeedProcessor(Byte needProcessor) {
        // Null becomes -1, which fits in a byte; otherwise the given value is kept as is.
        this.needProcessor = needProcessor == null ? -1 : needProcessor;
    }

    public Byte getNeedSubject() {
        return needSubject;
    }

    public void setNeedSubject(Byte needSubject) {
        this.needSubject = needSubject == null ? -1 : needSubject;
    }

    public Byte getNeedApproval() {
        return needApproval;
    }

    public void setNeedApproval(Byte needApproval) {
        // Unlike the processor and subject flags, null here becomes 0, which matches the field's
        // starting value.
        this.needApproval = needApproval == null ? 0 : needApproval;
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }

    public byte getNeedSelectBranch() {
        return needSelectBranch;
    }

    /**
     * The field is a primitive byte, so null is turned into 0 before unboxing; passing null
     * straight through would throw NullPointerException.
     */
    public void setNeedSelectBranch(Byte needSelectBranch) {
        this.needSelectBranch = needSelectBranch == null ? 0 : needSelectBranch;
    }

    public long getConditionNodeId() {
        return conditionNodeId;
    }

    public void setConditionNodeId(Long conditionNodeId) {
        this.conditionNodeId = conditionNodeId == null ? 0 : conditionNodeId;
    }

    public byte getSubjectRequiredFlag() {
        return subjectRequiredFlag;
    }

    public void setSubjectRequiredFlag(Byte subjectRequiredFlag) {
        this.subjectRequiredFlag = subjectRequiredFlag == null ? 0 : subjectRequiredFlag;
    }

    public Byte getGotoNodeType() {
        return gotoNodeType;
    }

    /**
     * No null default here, and the starting value is null; callers must check for null before
     * unboxing the goto node type.
     */
    public void setGotoNodeType(Byte gotoNodeType) {
        this.gotoNodeType = gotoNodeType;
    }

    public String getGotoNodeName() {
        return gotoNodeName;
    }

    public void setGotoNodeName(String gotoNodeName) {
        this.gotoNodeName = gotoNodeName;
    }
}
