package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAddressUsersResponse {
    private List<AddressUserDTO> dtos;

    public List<AddressUserDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AddressUserDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
