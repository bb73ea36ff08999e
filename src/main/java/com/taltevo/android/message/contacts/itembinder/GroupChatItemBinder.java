package com.taltevo.android.message.contacts.itembinder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.taltevo.android.databinding.ItemMessageGroupChatBinding;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.group.GroupChatUtils;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;

/** A group chat of the user: avatar, name, member count and kind; a tap opens its conversation. */
public class GroupChatItemBinder extends QuickViewBindingItemBinder<GroupDTO, ItemMessageGroupChatBinding> {

    private final boolean mShowDivider;

    public GroupChatItemBinder() {
        this(true);
    }

    protected GroupChatItemBinder(boolean showDivider) {
        mShowDivider = showDivider;
    }

    @Override
    public ItemMessageGroupChatBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        ItemMessageGroupChatBinding binding = ItemMessageGroupChatBinding.inflate(inflater, parent, false);
        binding.layoutAvatar.addView(new CircleImageView(parent.getContext()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return binding;
    }

    @Override
    public void convert(BinderVBHolder<ItemMessageGroupChatBinding> holder, GroupDTO group) {
        ItemMessageGroupChatBinding binding = holder.getViewBinding();
        RequestManager.applyPortrait((CircleImageView) binding.layoutAvatar.getChildAt(0),
                GroupChatUtils.getGroupChatDefaultAvatarResId(group), group.getAvatarUrl());
        boolean unnamed = GroupNameEmptyFlag.fromCode(group.getIsNameEmptyBefore()) == GroupNameEmptyFlag.EMPTY;
        String name = unnamed ? group.getAlias() : group.getName();
        binding.tvName.setText(name == null ? "" : Html.fromHtml(name));
        binding.tvMemberCount.setText(group.getMemberCount() == null ? "" : "(" + group.getMemberCount() + ")");
        String category = GroupChatUtils.getGroupCategory(group);
        binding.tvCategory.setText(category);
        binding.tvCategory.setVisibility(Utils.isNullString(category) ? View.GONE : View.VISIBLE);
        binding.divider.getRoot().setVisibility(mShowDivider ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(v -> {
            if (group.getId() != null) {
                ConversationActivity.actionConversation(v.getContext(), 2, group.getId(), false);
            }
        });
    }
}
