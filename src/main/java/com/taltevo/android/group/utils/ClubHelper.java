package com.taltevo.android.group.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.rest.group.ClubType;

/**
 * What the club screens share: the word for a club of each type, whether creating one waits for
 * approval, how many clubs of a type the user is in (kept on the device), and the member roles.
 */
public class ClubHelper {

    /** Member roles of GroupDTO.memberRole. */
    public static final long ROLE_CREATOR = 4L;
    public static final long ROLE_ADMIN = 3L;

    private static final String PREFS = "club_helper";

    private ClubHelper() {
    }

    /** "club" for a normal club, "association" for a guild club. */
    public static String getTitle(ClubType type) {
        return TaltevoApp.getContext().getString(type == ClubType.GUILD ? R.string.club_title_guild : R.string.club_title_normal);
    }

    /** A guild club is checked by the community before it opens; a normal club opens at once. */
    public static boolean getCreateVerifyFlag(ClubType type) {
        return type == ClubType.GUILD;
    }

    public static int getJoinedCount(ClubType type) {
        return prefs().getInt("joined_" + type.name(), 0);
    }

    public static void setJoinedCount(ClubType type, int count) {
        prefs().edit().putInt("joined_" + type.name(), count).apply();
    }

    public static boolean isAdmin(Long memberRole) {
        return memberRole != null && memberRole == ROLE_ADMIN;
    }

    public static boolean isCreator(Long memberRole) {
        return memberRole != null && memberRole == ROLE_CREATOR;
    }

    private static SharedPreferences prefs() {
        return TaltevoApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
