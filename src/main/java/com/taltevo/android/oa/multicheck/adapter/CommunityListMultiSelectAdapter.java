package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/** Communities, ticked when chosen (by id). */
public class CommunityListMultiSelectAdapter extends BaseListMultiSelectAdapter<CommunityDTO, CommunityDTO> {

    public CommunityListMultiSelectAdapter(Context context, List<CommunityDTO> list, List<CommunityDTO> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    protected String getText(CommunityDTO item) {
        return item.getName();
    }

    @Override
    protected boolean isSelected(CommunityDTO item, List<CommunityDTO> selectedList) {
        for (CommunityDTO selected : selectedList) {
            if (selected != null && selected.getId() != null && selected.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }
}
