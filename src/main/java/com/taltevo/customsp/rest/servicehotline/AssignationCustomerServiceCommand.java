package com.taltevo.customsp.rest.servicehotline;

public class AssignationCustomerServiceCommand {
    private Long id;
    private Long addressId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }
}
