package com.taltevo.android.message.contacts.itembinder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevo.android.R;
import com.taltevo.android.message.contacts.model.LineDivider;

/** The line between two rows. */
public class DividerItemBinder extends QuickItemBinder<LineDivider> {

    @Override
    public int getLayoutId() {
        return R.layout.divider;
    }

    @Override
    public void convert(BaseViewHolder holder, LineDivider divider) {
    }
}
