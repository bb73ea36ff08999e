package com.taltevo.android.oa.multicheck;

import android.content.Context;

import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/** The chosen CommunityDTO items of a multi-choice list. */
public class CommunitySelectedFormDialog extends BaseSelectedFormDialog<CommunityDTO> {

    public CommunitySelectedFormDialog(Context context, List<CommunityDTO> selectedList) {
        super(context, selectedList);
    }

    @Override
    protected String getText(CommunityDTO item) {
        return item.getName();
    }
}
