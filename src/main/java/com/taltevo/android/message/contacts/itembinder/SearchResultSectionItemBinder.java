package com.taltevo.android.message.contacts.itembinder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevo.android.R;
import com.taltevo.android.message.contacts.model.Section;

/** The heading of a section of search results, with "more" when it holds more than the rows shown. */
public class SearchResultSectionItemBinder extends QuickItemBinder<Section> {

    public interface OnClickListener {
        void onClickMore(Section section);
    }

    private final OnClickListener mOnClickListener;

    public SearchResultSectionItemBinder() {
        this(null);
    }

    public SearchResultSectionItemBinder(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_contacts_section;
    }

    @Override
    public void convert(BaseViewHolder holder, Section section) {
        holder.setText(R.id.tv_section_title, section.getTitle());
        boolean more = mOnClickListener != null && section.getCount() > 3;
        holder.setGone(R.id.tv_more, !more);
        holder.getView(R.id.tv_more).setOnClickListener(v -> mOnClickListener.onClickMore(section));
    }
}
