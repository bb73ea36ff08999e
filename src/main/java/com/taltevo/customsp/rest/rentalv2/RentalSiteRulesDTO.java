package com.taltevo.customsp.rest.rentalv2;

import java.math.BigDecimal;

public class RentalSiteRulesDTO {
    private Long id;
    private Long beginTime;
    private Long endTime;
    private Long ruleDate;
    private Double counts;
    private BigDecimal price;
    private BigDecimal workdayPrice;
    private BigDecimal initiatePrice;
    private Byte priceUnitType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getRuleDate() {
        return ruleDate;
    }

    public void setRuleDate(Long ruleDate) {
        this.ruleDate = ruleDate;
    }

    public Double getCounts() {
        return counts;
    }

    public void setCounts(Double counts) {
        this.counts = counts;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getWorkdayPrice() {
        return workdayPrice;
    }

    public void setWorkdayPrice(BigDecimal workdayPrice) {
        this.workdayPrice = workdayPrice;
    }

    public BigDecimal getInitiatePrice() {
        return initiatePrice;
    }

    public void setInitiatePrice(BigDecimal initiatePrice) {
        this.initiatePrice = initiatePrice;
    }

    public Byte getPriceUnitType() {
        return priceUnitType;
    }

    public void setPriceUnitType(Byte priceUnitType) {
        this.priceUnitType = priceUnitType;
    }
}
