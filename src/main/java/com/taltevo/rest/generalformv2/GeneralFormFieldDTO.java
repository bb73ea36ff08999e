/*
 * Carries one form field between layers: its name, types, value, prior value, layout, flags and
 * visibility settings, plus a slot for a validation message. It holds no logic beyond storage.
 * Values enter through one of three constructors or the setters, and leave through the getters or
 * through toString, which renders the whole object as JSON. Flags are boxed Byte, so null means
 * unset rather than zero.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class GeneralFormFieldDTO implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 762347391L;

    private String fieldName;

    private String fieldType;

    private String fieldCustomType;

    private Byte layoutSetting;

    private String fieldValue;

    private Byte requiredFlag;

    private Byte readonly;

    private Byte modifyFlag;

    private Byte deleteFlag;

    private String fieldExtra;

    private Byte status;

    private Long identityId;

    private String fieldCategory;

    private String globalIdentityId;

    private Byte flowNodeVisibility;

    private String oldFieldValue;

    private Byte businessVisibility;

    private Byte optionRelationFlag;

    private String validateErrorMsg;

    /**
     * Leaves every field null; callers fill it in through the setters.
     */
    public GeneralFormFieldDTO(){

    }

    /**
     * Sets only name and value, and the other seventeen fields stay null, so a field built here
     * has no type or flags until they are set.
     */
    public GeneralFormFieldDTO(String fieldName, String fieldValue) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }

    /**
     * Delegates to StringHelper.toJsonString on the whole object, so the output includes
     * fieldValue and oldFieldValue as well as every flag.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Sets the first thirteen fields in declaration order, while globalIdentityId,
     * flowNodeVisibility, oldFieldValue, businessVisibility, optionRelationFlag and
     * validateErrorMsg stay null. The four Byte flags requiredFlag, readonly, modifyFlag and
     * deleteFlag are adjacent parameters of the same type, so swapping two of them still compiles
     * and silently stores the wrong flag.
     */
    public GeneralFormFieldDTO(String fieldName, String fieldType, String fieldCustomType, Byte layoutSetting, String fieldValue, Byte requiredFlag, Byte readonly, Byte modifyFlag, Byte deleteFlag, String fieldExtra, Byte status, Long identityId, String fieldCategory) {
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.fieldCustomType = fieldCustomType;
        this.layoutSetting = layoutSetting;
        this.fieldValue = fieldValue;
        this.requiredFlag = requiredFlag;
        this.readonly = readonly;
        this.modifyFlag = modifyFlag;
        this.deleteFlag = deleteFlag;
        this.fieldExtra = fieldExtra;
        this.status = status;
        this.identityId = identityId;
        this.fieldCategory = fieldCategory;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldCustomType() {
        return fieldCustomType;
    }

    public void setFieldCustomType(String fieldCustomType) {
        this.fieldCustomType = fieldCustomType;
    }

    public Byte getLayoutSetting() {
        return layoutSetting;
    }

    public void setLayoutSetting(Byte layoutSetting) {
        this.layoutSetting = layoutSetting;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public Byte getReadonly() {
        return readonly;
    }

    public void setReadonly(Byte readonly) {
        this.readonly = readonly;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getFieldExtra() {
        return fieldExtra;
    }

    public void setFieldExtra(String fieldExtra) {
        this.fieldExtra = fieldExtra;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    /**
     * identityId is a boxed Long, so this returns null when no identity was set.
     */
    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    public String getFieldCategory() {
        return fieldCategory;
    }

    public void setFieldCategory(String fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    public String getGlobalIdentityId() {
        return globalIdentityId;
    }

    public void setGlobalIdentityId(String globalIdentityId) {
        this.globalIdentityId = globalIdentityId;
    }

    public Byte getFlowNodeVisibility() {
        return flowNodeVisibility;
    }

    public void setFlowNodeVisibility(Byte flowNodeVisibility) {
        this.flowNodeVisibility = flowNodeVisibility;
    }

    public String getOldFieldValue() {
        return oldFieldValue;
    }

    /**
     * Kept apart from fieldValue, and nothing here copies one into the other, so callers that
     * compare old and new values must set both.
     */
    public void setOldFieldValue(String oldFieldValue) {
        this.oldFieldValue = oldFieldValue;
    }

    public Byte getBusinessVisibility() {
        return businessVisibility;
    }

    public void setBusinessVisibility(Byte businessVisibility) {
        this.businessVisibility = businessVisibility;
    }

    public Byte getOptionRelationFlag() {
        return optionRelationFlag;
    }

    public void setOptionRelationFlag(Byte optionRelationFlag) {
        this.optionRelationFlag = optionRelationFlag;
    }

    public String getValidateErrorMsg() {
        return validateErrorMsg;
    }

    /**
     * Only stores the message; the class itself performs no validation.
     */
    public void setValidateErrorMsg(String validateErrorMsg) {
        this.validateErrorMsg = validateErrorMsg;
    }
}
