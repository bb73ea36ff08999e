package com.taltevo.rest.blacklist;

import com.taltevo.android.app.StringFog;

/**
 * Error codes for the blacklist scope. The codes are spaced 10 apart from 600000, which leaves
 * room for new codes between them.
 */
public interface BlacklistErrorCode {
    /**
     * The scope string is decoded at class load through StringFog.decrypt, so it cannot be found
     * by a plain text search.
     */
    String SCOPE = StringFog.decrypt("OBkOLwICMwYb");

    //not have forbiddenPermission
    int ERROR_FORBIDDEN_PERMISSIONS = 600000;
    //userBlacklist exists
    int ERROR_USERBLACKLIST_EXISTS = 600010;
    //user not exists
    int ERROR_USER_NOT_EXISTS = 600020;
    //forbidden user feedback
    int ERROR_FORBIDDEN_FEEDBACK = 600030;

}
