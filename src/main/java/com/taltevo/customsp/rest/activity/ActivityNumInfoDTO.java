/*
 * Mutable bean of three nullable Integer counts read and written only through getters and setters;
 * nothing checks ranges or consistency between the counts, and any count never set stays null.
 */
package com.taltevo.customsp.rest.activity;

public class ActivityNumInfoDTO {
  //该园区活动总数
  private Integer activityNum;
  //签到人数
  private Integer signInNum;
  //打卡人数
  private Integer checkInNum;
  
public Integer getActivityNum() {
	return activityNum;
}
public void setActivityNum(Integer activityNum) {
	this.activityNum = activityNum;
}
public Integer getSignInNum() {
	return signInNum;
}
public void setSignInNum(Integer signInNum) {
	this.signInNum = signInNum;
}
public Integer getCheckInNum() {
	return checkInNum;
}
public void setCheckInNum(Integer checkInNum) {
	this.checkInNum = checkInNum;
}
  
  


}
