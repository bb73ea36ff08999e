/*
 * Request bean for saving a roster order setting of a namespace and category: a deadline expressed
 * as days and hours, a WeChat sign-up flag, a linked workflow or ticket resource and a preview
 * flag, plus the caller's source module, app and owner. Only the default constructor exists, so
 * every field starts null and is filled through setters. No field is checked for range or
 * consistency.
 */
package com.taltevo.customsp.rest.activity;

import com.taltevo.util.StringHelper;

public class SetRosterOrderSettingCommand {
	private Integer namespaceId;
	// 来源模块ID
    private Long sourceModuleId;
	// 来源appId
    private Long sourceAppId;
	// 来源实体类型
    private String sourceOwnerType;
	// 来源实体ID
    private Long sourceOwnerId;
	private Long categoryId;
    /**
     * days and hours are kept as two separate nullable Integers; nothing combines them, bounds
     * hours to a day or rejects negatives.
     */
    private Integer days;
    private Integer hours;
	/**
	 * wechatSignup, linkedResource and needPreview are Byte flags; which byte values are allowed
	 * is not checked here, and each stays null when not set.
	 */
	private Byte wechatSignup;
	/**
	 * 是否关联工作流/工单
	 */
	private Byte linkedResource;
	/**
	 * 工作流/工单类型ID
	 */
	private String resourceTypeId;
	/**
	 * 是否预览
	 */
	private Byte needPreview;
	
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

	public Integer getNamespaceId() {
		return namespaceId;
	}


	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}


	public Integer getDays() {
		return days;
	}


	public void setDays(Integer days) {
		this.days = days;
	}


	public Integer getHours() {
		return hours;
	}


	public void setHours(Integer hours) {
		this.hours = hours;
	}


	public Byte getWechatSignup() {
		return wechatSignup;
	}


	public void setWechatSignup(Byte wechatSignup) {
		this.wechatSignup = wechatSignup;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Byte getLinkedResource() {
		return linkedResource;
	}

	public void setLinkedResource(Byte linkedResource) {
		this.linkedResource = linkedResource;
	}

	/**
	 * resourceTypeId is a String here but an Integer in GetRosterOrderSettingCommand, so a value
	 * read from one needs conversion before it is set on the other.
	 */
	public String getResourceTypeId() {
		return resourceTypeId;
	}

	public void setResourceTypeId(String resourceTypeId) {
		this.resourceTypeId = resourceTypeId;
	}

public Byte getNeedPreview() {
        return needPreview;
    }

    public void setNeedPreview(Byte needPreview) {
        this.needPreview = needPreview;
    }

	/**
	 * The string form is delegated to StringHelper.toJsonString on this object.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
