package com.taltevo.android.oa.multicheck;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.List;

/** The chosen AddressModel items of a multi-choice list. */
public class UserOrganizationSelectedFormDialog extends BaseSelectedFormDialog<AddressModel> {

    public UserOrganizationSelectedFormDialog(Context context, List<AddressModel> selectedList) {
        super(context, selectedList);
    }

    @Override
    protected String getText(AddressModel item) {
        return item.getDisplayName();
    }
}
