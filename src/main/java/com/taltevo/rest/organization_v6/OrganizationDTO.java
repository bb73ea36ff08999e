package com.taltevo.rest.organization_v6;

import com.taltevo.util.StringHelper;

public class OrganizationDTO {
    private Long id;
    private String name;
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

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
}
