package com.taltevo.customsp.rest.rentalv2;

import java.util.List;

public class AddRentalBillCommand {
    private Long rentalSiteId;
    private List<RentalBillRuleDTO> rules;
    private Byte rentalType;
    private String packageName;
    private String resourceType;
    private String sceneType;
    private Long ruleDate;

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public List<RentalBillRuleDTO> getRules() {
        return rules;
    }

    public void setRules(List<RentalBillRuleDTO> rules) {
        this.rules = rules;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public Long getRuleDate() {
        return ruleDate;
    }

    public void setRuleDate(Long ruleDate) {
        this.ruleDate = ruleDate;
    }
}
