package com.taltevo.android.modual.form.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevo.android.R;

/** A recycler list of choices of which the selected one carries a tick. */
public abstract class BaseRVSingleSelectAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected final T mSelected;

    public BaseRVSingleSelectAdapter(T selected) {
        super(R.layout.list_item_form_select);
        mSelected = selected;
    }

    protected abstract String getText(T item);

    protected abstract boolean isSelected(T item, T selected);

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.setText(R.id.tv_name, getText(item));
        holder.setVisible(R.id.iv_checked, mSelected != null && isSelected(item, mSelected));
    }
}
