package com.taltevo.android.modual.form.adapter;

import com.taltevo.rest.organization_v6.OrganizationDTO;

/** The departments the user belongs to, by name. */
public class MyDepartmentSingleSelectedAdapter extends BaseRVSingleSelectAdapter<OrganizationDTO> {

    public MyDepartmentSingleSelectedAdapter(OrganizationDTO selected) {
        super(selected);
    }

    @Override
    protected String getText(OrganizationDTO item) {
        return item.getName();
    }

    @Override
    protected boolean isSelected(OrganizationDTO item, OrganizationDTO selected) {
        return item.getId() != null && item.getId().equals(selected.getId());
    }
}
