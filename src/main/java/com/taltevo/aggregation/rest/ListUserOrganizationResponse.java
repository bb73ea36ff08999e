package com.taltevo.aggregation.rest;

import java.util.List;

public class ListUserOrganizationResponse {
    private List<UserAuthAddressDTO> authAddresss;

    public List<UserAuthAddressDTO> getAuthAddresss() {
        return authAddresss;
    }

    public void setAuthAddresss(List<UserAuthAddressDTO> authAddresss) {
        this.authAddresss = authAddresss;
    }
}
