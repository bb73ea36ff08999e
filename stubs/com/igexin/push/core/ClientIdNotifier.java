// Stand-in for the Getui push SDK's client id and online notices to the app.
package com.igexin.push.core;

import android.os.Bundle;

public final class ClientIdNotifier {
    private static final ClientIdNotifier INSTANCE = new ClientIdNotifier();

    public static ClientIdNotifier getInstance() {
        return INSTANCE;
    }

    public void broadcastClientId() {
        Bundle bundle = new Bundle();
        bundle.putString(CallbackManager.EXTRA_ACTION, "clientId");
        bundle.putString("clientId", PushConfig.clientId);
        CallbackManager.getInstance().dispatchBundle(bundle);
    }

    public void notifyOnline() {
        PushConfig.online = true;
        Bundle bundle = new Bundle();
        bundle.putString(CallbackManager.EXTRA_ACTION, "online");
        bundle.putBoolean("online", true);
        CallbackManager.getInstance().dispatchBundle(bundle);
    }
}
