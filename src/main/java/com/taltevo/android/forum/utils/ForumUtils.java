package com.taltevo.android.forum.utils;

import com.taltevo.android.modual.address.standard.CommunityHelper;

/** Forum helpers shared with the personal centre. */
public class ForumUtils {

    private ForumUtils() {
    }

    /** The scene the forum's lists are asked for: the current community ("community/ID"). */
    public static String getSceneToken() {
        Long communityId = CommunityHelper.getCommunityId();
        return communityId == null ? "" : "community/" + communityId;
    }
}
