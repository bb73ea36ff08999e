package com.taltevo.customsp.rest.rentalv2;

public class GroupVisitUseInfoDTO {
    private String chargeName;
    private String chargePhone;
    private String recommandOrg;
    private String remark;
    private String visitPlan;
    private String visitReason;
    private Integer visitorSpec;

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getChargePhone() {
        return chargePhone;
    }

    public void setChargePhone(String chargePhone) {
        this.chargePhone = chargePhone;
    }

    public String getRecommandOrg() {
        return recommandOrg;
    }

    public void setRecommandOrg(String recommandOrg) {
        this.recommandOrg = recommandOrg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVisitPlan() {
        return visitPlan;
    }

    public void setVisitPlan(String visitPlan) {
        this.visitPlan = visitPlan;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public Integer getVisitorSpec() {
        return visitorSpec;
    }

    public void setVisitorSpec(Integer visitorSpec) {
        this.visitorSpec = visitorSpec;
    }
}
