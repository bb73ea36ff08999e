// Stand-in for the Getui push SDK's client id lookup.
package com.igexin.push.check;

import com.igexin.push.core.PushConfig;

public final class ClientInfo {
    public static String getClientId() {
        return PushConfig.clientId == null ? "" : PushConfig.clientId;
    }

    private ClientInfo() {
    }
}
