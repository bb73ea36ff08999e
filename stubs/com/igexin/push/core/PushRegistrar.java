// Stand-in for the Getui push SDK's message delivery to the app (a package-local broadcast with the message).
package com.igexin.push.core;

import android.os.Bundle;

import org.json.JSONObject;

public final class PushRegistrar {
    private static final PushRegistrar INSTANCE = new PushRegistrar();

    public static PushRegistrar getInstance() {
        return INSTANCE;
    }

    public void processMessage(JSONObject message, byte[] payload, boolean fromConnection) {
        Bundle bundle = new Bundle();
        bundle.putString(CallbackManager.EXTRA_ACTION, "message");
        bundle.putString("message", String.valueOf(message));
        bundle.putByteArray("payload", payload);
        CallbackManager.getInstance().dispatchBundle(bundle);
    }
}
