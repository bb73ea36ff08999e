package com.taltevo.android.vendor.module.hotline.model;

import com.taltevo.propertymgr.rest.address.AddressDTO;

/** The address a hotline conversation is about: which organisation's address, and its text. */
public class HotlinesAddressModels {

    private Long organizationId;
    private Long addressId;
    private String address;

    /** The model of a user address (its city id is the organisation's), or null for null. */
    public static HotlinesAddressModels changeModel(AddressDTO dto) {
        if (dto == null) {
            return null;
        }
        HotlinesAddressModels model = new HotlinesAddressModels();
        model.organizationId = dto.getCityId();
        model.addressId = dto.getId();
        model.address = dto.getCityName() == null ? dto.getAddress() : dto.getCityName() + " " + dto.getAddress();
        return model;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getAddress() {
        return address;
    }
}
