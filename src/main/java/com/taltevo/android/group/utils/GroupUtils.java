package com.taltevo.android.group.utils;

import com.taltevo.rest.group.GroupDTO;

/** Rules about groups. */
public class GroupUtils {

    /** The member roles that manage a group: its creator (4) and its administrators (5). */
    public static boolean isAdmin(GroupDTO group) {
        Long role = group == null ? null : group.getMemberRole();
        return role != null && (role == 4L || role == 5L);
    }
}
