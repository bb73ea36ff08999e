package com.taltevo.customsp.rest.rentalv2;

import java.math.BigDecimal;
import java.util.List;

public class FindRentalSiteDayStatusCommandResponse {
    private List<RentalSiteDayRulesDTO> dayTimes;
    private RentalSiteDayRulesDTO siteDay;
    private Byte discountType;
    private BigDecimal fullPrice;
    private BigDecimal cutPrice;
    private Double resourceCounts;

    public List<RentalSiteDayRulesDTO> getDayTimes() {
        return dayTimes;
    }

    public void setDayTimes(List<RentalSiteDayRulesDTO> dayTimes) {
        this.dayTimes = dayTimes;
    }

    public RentalSiteDayRulesDTO getSiteDay() {
        return siteDay;
    }

    public void setSiteDay(RentalSiteDayRulesDTO siteDay) {
        this.siteDay = siteDay;
    }

    public Byte getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Byte discountType) {
        this.discountType = discountType;
    }

    public BigDecimal getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(BigDecimal fullPrice) {
        this.fullPrice = fullPrice;
    }

    public BigDecimal getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(BigDecimal cutPrice) {
        this.cutPrice = cutPrice;
    }

    public Double getResourceCounts() {
        return resourceCounts;
    }

    public void setResourceCounts(Double resourceCounts) {
        this.resourceCounts = resourceCounts;
    }
}
