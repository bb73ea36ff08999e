package com.taltevo.android.modual.form.adapter;

/** Plain text choices. */
public class StringSingleSelectAdapter extends BaseRVSingleSelectAdapter<String> {

    public StringSingleSelectAdapter(String selected) {
        super(selected);
    }

    @Override
    protected String getText(String item) {
        return item;
    }

    @Override
    protected boolean isSelected(String item, String selected) {
        return item != null && item.equals(selected);
    }
}
