/*
 * Plain holder for two nullable Integer counts, activities and sign-ups, with only getters and
 * setters and no checks.
 */
package com.taltevo.customsp.rest.activity;

public class ActivityCountAndSignCountDTO {
	private Integer activityNum;
	private Integer signUpNum;

	public Integer getActivityNum() {
		return activityNum;
	}

	public void setActivityNum(Integer activityNum) {
		this.activityNum = activityNum;
	}

	public Integer getSignUpNum() {
		return signUpNum;
	}

	public void setSignUpNum(Integer signUpNum) {
		this.signUpNum = signUpNum;
	}


}
