package com.taltevo.android.vendor.main.model;

import com.taltevo.android.modual.address.standard.AddressModel;

/** One address of the user under a community (or a community itself), as the address lists group them. */
public class AddressCategory {
    private boolean community;
    private AddressModel addressModel;
    private Long communityId;
    private String titleName;
    private byte communityType;

    public boolean isCommunity() {
        return community;
    }

    public void setCommunity(boolean community) {
        this.community = community;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(byte communityType) {
        this.communityType = communityType;
    }
}
