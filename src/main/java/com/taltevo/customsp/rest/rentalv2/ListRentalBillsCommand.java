package com.taltevo.customsp.rest.rentalv2;

public class ListRentalBillsCommand {
    private Byte billStatus;
    private Long resourceTypeId;

    public Byte getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }
}
