package com.taltevo.android.message.contacts.itembinder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevo.android.R;
import com.taltevo.android.message.contacts.model.Section;

/** The heading of a section of the contacts page. */
public class SectionItemBinder extends QuickItemBinder<Section> {

    @Override
    public int getLayoutId() {
        return R.layout.item_message_contacts_section;
    }

    @Override
    public void convert(BaseViewHolder holder, Section section) {
        holder.setText(R.id.tv_section_title, section.getTitle());
        holder.setGone(R.id.tv_more, true);
    }
}
