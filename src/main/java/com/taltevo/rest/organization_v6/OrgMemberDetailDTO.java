package com.taltevo.rest.organization_v6;

import com.taltevo.util.StringHelper;
import java.util.List;

public class OrgMemberDetailDTO {
    private List<com.taltevo.rest.organization_v6.OrganizationDTO> departments;

    public List<com.taltevo.rest.organization_v6.OrganizationDTO> getDepartments() {
        return departments;
    }

    public void setDepartments(List<com.taltevo.rest.organization_v6.OrganizationDTO> departments) {
        this.departments = departments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
