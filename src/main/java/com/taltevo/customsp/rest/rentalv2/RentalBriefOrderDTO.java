package com.taltevo.customsp.rest.rentalv2;

import java.math.BigDecimal;

public class RentalBriefOrderDTO {
    private Long createTime;
    private BigDecimal totalAmount;
    private String customObject;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }
}
