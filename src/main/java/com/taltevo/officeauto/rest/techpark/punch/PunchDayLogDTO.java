package com.taltevo.officeauto.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class PunchDayLogDTO {
    private Long enterpriseId;

    private String punchDate;

    private Long arriveTime;

    private Long leaveTime;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(String punchDate) {
        this.punchDate = punchDate;
    }

    public Long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(Long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public Long getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(Long leaveTime) {
        this.leaveTime = leaveTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
