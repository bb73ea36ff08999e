package com.taltevo.android.message.contacts.itembinder;

import android.text.Html;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.PrivateConversationDetailActivity;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.user.MessageSessionInfoDTO;

/** A blacklisted user; a tap opens the settings of the talk with him (where he is taken off the list). */
public class BlackListItemBinder extends QuickItemBinder<MessageSessionInfoDTO> {

    private final boolean mShowDivider;

    public BlackListItemBinder() {
        this(true);
    }

    protected BlackListItemBinder(boolean showDivider) {
        mShowDivider = showDivider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_contact;
    }

    @Override
    public void convert(BaseViewHolder holder, MessageSessionInfoDTO dto) {
        RequestManager.applyPortrait((CircleImageView) holder.getView(R.id.iv_avatar), R.drawable.user_avatar_icon, dto.getAvatar());
        holder.setText(R.id.tv_name, dto.getName() == null ? "" : Html.fromHtml(dto.getName()));
        holder.setGone(R.id.divider, !mShowDivider);
        holder.itemView.setOnClickListener(v -> {
            if (dto.getTargetId() == null) {
                return;
            }
            MessageSession session = TaltevoApp.getUserMessageApp().getMessageSessionManager().getUserToUserSession(dto.getTargetId(), null);
            PrivateConversationDetailActivity.actionActivity(v.getContext(), session.getSessionIdentifier(), dto.getTargetId(),
                    Html.fromHtml(dto.getName() == null ? "" : dto.getName()).toString(), false, true);
        });
    }
}
