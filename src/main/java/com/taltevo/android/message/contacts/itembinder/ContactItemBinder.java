package com.taltevo.android.message.contacts.itembinder;

import android.text.Html;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevo.android.R;
import com.taltevo.android.contacts.type.MessageContactsView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

/** A company of the user (its contacts); a tap opens its contact list. */
public class ContactItemBinder extends QuickItemBinder<AddressModel> {

    private final boolean mShowDivider;

    public ContactItemBinder() {
        this(true);
    }

    protected ContactItemBinder(boolean showDivider) {
        mShowDivider = showDivider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_contact;
    }

    @Override
    public void convert(BaseViewHolder holder, AddressModel address) {
        RequestManager.applyPortrait((CircleImageView) holder.getView(R.id.iv_avatar), R.drawable.user_avatar_icon, address.getAvatarUrl());
        String name = address.getDisplayName();
        holder.setText(R.id.tv_name, name == null ? "" : Html.fromHtml(name));
        holder.setGone(R.id.divider, !mShowDivider);
        holder.itemView.setOnClickListener(v -> MessageContactsView.actionMesssageContacts(v.getContext(), address.getId(), address.getName()));
    }
}
