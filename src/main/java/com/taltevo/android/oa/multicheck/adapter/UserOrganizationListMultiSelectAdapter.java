package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.List;

/** The user's companies and departments, ticked when chosen (by id). */
public class UserOrganizationListMultiSelectAdapter extends BaseListMultiSelectAdapter<AddressModel, AddressModel> {

    public UserOrganizationListMultiSelectAdapter(Context context, List<AddressModel> list, List<AddressModel> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    protected String getText(AddressModel item) {
        return item.getDisplayName();
    }

    @Override
    protected boolean isSelected(AddressModel item, List<AddressModel> selectedList) {
        for (AddressModel selected : selectedList) {
            if (selected != null && selected.getId() == item.getId()) {
                return true;
            }
        }
        return false;
    }
}
