package com.taltevo.rest.user;

import com.taltevo.propertymgr.rest.address.AddressDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UserAddressDTO {
    private Long id;

    private String name;

    private List<AddressDTO> addressDTOS;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AddressDTO> getAddressDTOS() {
        return addressDTOS;
    }

    public void setAddressDTOS(List<AddressDTO> addressDTOS) {
        this.addressDTOS = addressDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
