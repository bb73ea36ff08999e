/*
 * Request bean for reading the roster order setting of a namespace and category, with the caller's
 * source module, app and owner, and whether a workflow or ticket resource is linked. It can be
 * built empty or with namespace and category set up front; every other field starts null and
 * nothing checks any value.
 */
package com.taltevo.customsp.rest.activity;

import com.taltevo.util.StringHelper;

public class GetRosterOrderSettingCommand {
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
	
	/**
	 * 是否关联工作流/工单
	 */
	private Byte linkedResource;
	/**
	 * 工作流/工单类型ID
	 */
	private Integer resourceTypeId;
	

/**
 * linkedResource is a Byte flag with no check on which values are allowed, and it stays null when
 * not set.
 */
public Byte getLinkedResource() {
        return linkedResource;
    }

    public void setLinkedResource(Byte linkedResource) {
        this.linkedResource = linkedResource;
    }

    /**
     * resourceTypeId is an Integer here but a String in SetRosterOrderSettingCommand, so copying
     * it between the two needs an explicit conversion.
     */
    public Integer getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Integer resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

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
	public GetRosterOrderSettingCommand(){
		
	}
	
	/**
	 * Sets only namespaceId and categoryId; source, linked-resource and resource-type fields stay
	 * null until set.
	 */
	public GetRosterOrderSettingCommand(Integer namespaceId, Long categoryId){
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
