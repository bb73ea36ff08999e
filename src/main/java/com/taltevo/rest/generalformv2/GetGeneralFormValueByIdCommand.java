/*
 * Request object that names one form value by id, with an optional form id, business data, flags
 * for filling business variables, taking the latest version and blurring sensitive fields, plus
 * namespace and user ids. It only stores these values and prints them as JSON.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>根据表单条目获取表单值详细信息</p>
 */
public class GetGeneralFormValueByIdCommand {

    //表单条目id
    @NotNull
    private Long formValueId;

    //业务数据
    private String businessData;

    //是否业务变量填充标识
    private Byte businessVariableFillFlag;

    //表单id
    private Long formId;

    //最新版本标识
    private Byte latestVersionFlag;

    private Byte blurSensitiveFieldFlag;

    private Integer namespaceId;

    private Long userId;

    public GetGeneralFormValueByIdCommand() {
    }

    /**
     * The JSON includes businessData and userId, so logging this object logs them too.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public String getBusinessData() {
        return businessData;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public Byte getBusinessVariableFillFlag() {
        return businessVariableFillFlag;
    }

    public void setBusinessVariableFillFlag(Byte businessVariableFillFlag) {
        this.businessVariableFillFlag = businessVariableFillFlag;
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public Byte getLatestVersionFlag() {
        return latestVersionFlag;
    }

    public void setLatestVersionFlag(Byte latestVersionFlag) {
        this.latestVersionFlag = latestVersionFlag;
    }

    public Byte getBlurSensitiveFieldFlag() {
        return blurSensitiveFieldFlag;
    }

    public void setBlurSensitiveFieldFlag(Byte blurSensitiveFieldFlag) {
        this.blurSensitiveFieldFlag = blurSensitiveFieldFlag;
    }

    /**
     * namespaceId is an Integer, unlike the Long ids beside it.
     */
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
