/*
 * Mutable bean of two nullable Integer counts; it has only the default constructor and no
 * validation, so unset counts stay null.
 */
package com.taltevo.customsp.rest.activity;

public class ActivityCountAndSignCountResponse {
  //该园区活动总数
  private Integer activityNum;
  //报名人数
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
