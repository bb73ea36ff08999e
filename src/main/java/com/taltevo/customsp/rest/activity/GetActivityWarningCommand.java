/*
 * Request bean for fetching activity warnings within a namespace and category, carrying the source
 * module, app and owner of the caller plus a free-form type string. It can be built empty and
 * filled through setters, or built with namespace and category set up front; no field is
 * validated.
 */
package com.taltevo.customsp.rest.activity;

import com.taltevo.util.StringHelper;

public class GetActivityWarningCommand {
    /**
     * The namespace id is an Integer while the other ids are Long, so callers cannot pass one kind
     * of id where the other is expected without converting it.
     */
    private Integer namespaceId;
    private Long categoryId;
	// 来源模块ID
    private Long sourceModuleId;
	// 来源appId
    private Long sourceAppId;
	// 来源实体类型
    private String sourceOwnerType;
	// 来源实体ID
    private Long sourceOwnerId;
	//类型
    private String type;
	
	public String getSourceOwnerType() {
		return sourceOwnerType;
	}

	public void setSourceOwnerType(String sourceOwnerType) {
		this.sourceOwnerType = sourceOwnerType;
	}

	public Long getSourceOwnerId() {
		return sourceOwnerId;
	}

	public void setSourceOwnerId(Long sourceOwnerId) {
		this.sourceOwnerId = sourceOwnerId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getSourceModuleId() {
		return sourceModuleId;
	}

	public void setSourceModuleId(Long sourceModuleId) {
		this.sourceModuleId = sourceModuleId;
	}

	public Long getSourceAppId() {
		return sourceAppId;
	}

	public void setSourceAppId(Long sourceAppId) {
		this.sourceAppId = sourceAppId;
	}

	/**
	 * Leaves every field null, so each value must come from a setter.
	 */
	public GetActivityWarningCommand(){
		
	}
	
	/**
	 * Sets only namespaceId and categoryId; the source fields and type stay null until set.
	 */
	public GetActivityWarningCommand(Integer namespaceId, Long categoryId){
		this.namespaceId = namespaceId;
		this.categoryId = categoryId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	
	/**
	 * The string form is delegated to StringHelper.toJsonString on this object.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
