package com.taltevo.android.dispatcher.moduledispatcher;

import android.content.Context;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.router.Router;
import com.taltevo.rest.module.AccessControlType;

/**
 * Opens a launch-pad item's route after checking the access its item declares
 * ({@link AccessControlType}: LOGON needs a signed-in user).
 */
public class ModuleDispatchingController {

    private ModuleDispatchingController() {
    }

    public static void forward(Context context, Byte accessControlType, String router) {
        if (accessControlType != null
                && accessControlType.byteValue() == AccessControlType.LOGON.getCode()
                && !AccessController.verify(context, Access.AUTH)) {
            return;
        }
        Router.open(context, router);
    }
}
