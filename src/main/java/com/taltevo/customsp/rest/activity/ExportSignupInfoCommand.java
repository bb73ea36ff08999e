/*
 * Request bean naming the activity and community whose sign-up records are to be exported, plus
 * the module, app, data and owner fields that tie the request to its source. All fields are boxed
 * and start null, since only the default constructor exists and nothing validates them.
 */
package com.taltevo.customsp.rest.activity;

import com.taltevo.util.StringHelper;

public class ExportSignupInfoCommand {
    /**
     * Long rather than long, so an absent activity or community id reads as null instead of zero.
     */
    private Long activityId;

    private Long communityId;
    
	// 来源模块ID
    private Long sourceModuleId;
	// 来源appId
    private Long sourceAppId;
	// 来源业务ID（数据的唯一id，如活动记录id）
    private Long sourceDataId;
	// 来源实体类型
    private String sourceOwnerType;
	// 来源实体ID
    private Long sourceOwnerId;
	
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

	public Long getSourceDataId() {
		return sourceDataId;
	}

	public void setSourceDataId(Long sourceDataId) {
		this.sourceDataId = sourceDataId;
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

public Long getActivityId() {
	return activityId;
}

public void setActivityId(Long activityId) {
	this.activityId = activityId;
}

public Long getCommunityId() {
	return communityId;
}


public void setCommunityId(Long communityId) {
	this.communityId = communityId;
}
    
    
	/**
	 * The string form is delegated to StringHelper.toJsonString applied to this whole object; no
	 * field is formatted here.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
