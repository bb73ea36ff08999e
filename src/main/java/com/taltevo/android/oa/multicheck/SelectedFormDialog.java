package com.taltevo.android.oa.multicheck;

import android.content.Context;


import java.util.List;

/** The chosen String items of a multi-choice list. */
public class SelectedFormDialog extends BaseSelectedFormDialog<String> {

    public SelectedFormDialog(Context context, List<String> selectedList) {
        super(context, selectedList);
    }

    @Override
    protected String getText(String item) {
        return item;
    }
}
