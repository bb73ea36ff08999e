package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;

import java.util.List;

/** Plain text options, ticked when their value is chosen. */
public class ListMultiSelectAdapter extends BaseListMultiSelectAdapter<FormMultiSelectListActivity.Item, String> {

    public ListMultiSelectAdapter(Context context, List<FormMultiSelectListActivity.Item> list, List<String> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    protected String getText(FormMultiSelectListActivity.Item item) {
        return item.getValue();
    }

    @Override
    protected boolean isSelected(FormMultiSelectListActivity.Item item, List<String> selectedList) {
        return item.getValue() != null && selectedList.contains(item.getValue());
    }
}
