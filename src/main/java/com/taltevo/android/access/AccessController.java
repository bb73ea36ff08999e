package com.taltevo.android.access;

import android.content.Context;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.user.account.LogonActivity;

/**
 * Checks what an action needs; when the user lacks it, leads him there (a guest is sent to the
 * logon screen) and answers false so that the action does not run.
 */
public class AccessController {

    private AccessController() {
    }

    public static boolean verify(Context context, Access access) {
        return verify(context, new Access[]{access});
    }

    public static boolean verify(Context context, Access[] accesses) {
        if (accesses == null) {
            return true;
        }
        for (Access access : accesses) {
            if (access == Access.AUTH && !LogonHelper.isLoggedIn()) {
                if (context != null) {
                    LogonActivity.fromTourist(context);
                }
                return false;
            }
        }
        return true;
    }
}
