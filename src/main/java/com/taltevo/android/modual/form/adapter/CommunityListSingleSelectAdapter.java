package com.taltevo.android.modual.form.adapter;

import android.content.Context;

import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/** Communities to choose one of, by name. */
public class CommunityListSingleSelectAdapter extends BaseListSingleSelectAdapter<CommunityDTO> {

    public CommunityListSingleSelectAdapter(Context context, List<CommunityDTO> list, CommunityDTO selected) {
        super(context, list, selected);
    }

    @Override
    protected String getText(CommunityDTO item) {
        return item.getName();
    }

    @Override
    protected boolean isSelected(CommunityDTO item, CommunityDTO selected) {
        return item.getId() != null && item.getId().equals(selected.getId());
    }
}
