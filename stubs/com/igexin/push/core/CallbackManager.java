// Stand-in for the Getui push SDK's callbacks to the app: results go to the app as package-local broadcasts.
package com.igexin.push.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CallbackManager {
    public static final String EXTRA_ACTION = "action";
    private static final CallbackManager INSTANCE = new CallbackManager();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    /** A broadcast to the app itself. */
    public static Intent createBroadcastIntent() {
        Context context = PushConfig.context;
        Intent intent = new Intent(context == null ? "getui.callback" : context.getPackageName() + ".getui.callback");
        if (context != null) {
            intent.setPackage(context.getPackageName());
        }
        return intent;
    }

    public void dispatchBundle(Bundle bundle) {
        Context context = PushConfig.context;
        if (context == null) {
            return;
        }
        Intent intent = createBroadcastIntent();
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    private void result(String kind, String sn, String code) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ACTION, kind);
        bundle.putString("sn", sn);
        bundle.putString("code", code);
        dispatchBundle(bundle);
    }

    public void onAliasBindResult(String sn, String code) {
        result("bindAlias", sn, code);
    }

    public void onAliasUnbindResult(String sn, String code) {
        result("unbindAlias", sn, code);
    }

    public void onAliasRemoveResult(String sn, String code) {
        result("removeAlias", sn, code);
    }
}
