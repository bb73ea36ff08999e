package com.taltevo.android.message.group;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;

/** How a group chat is shown: its default avatar and the label of its kind. */
public class GroupChatUtils {

    public static int getGroupChatDefaultAvatarResId(GroupDTO group) {
        return R.drawable.message_group_avatar_icon;
    }

    /** "Family", "Company", or the kind of a discussion group; empty for a plain group. */
    public static String getGroupCategory(GroupDTO group) {
        if (group == null) {
            return "";
        }
        GroupDiscriminator discriminator = GroupDiscriminator.fromCode(group.getDiscriminator());
        if (discriminator == GroupDiscriminator.FAMILY) {
            return TaltevoApp.getString(R.string.msg_group_category_family);
        }
        if (discriminator == GroupDiscriminator.ENTERPRISE) {
            return TaltevoApp.getString(R.string.msg_group_category_company);
        }
        DiscussionGroupType type = group.getDiscussionGroupType() == null ? null : DiscussionGroupType.fromCode(group.getDiscussionGroupType());
        if (type == DiscussionGroupType.FAMILY_DISCUSSION_GROUP) {
            return TaltevoApp.getString(R.string.msg_group_category_family);
        }
        if (type == DiscussionGroupType.ORGANIZATION_DISCUSSION_GROUP) {
            return TaltevoApp.getString(R.string.msg_group_category_company);
        }
        return "";
    }
}
