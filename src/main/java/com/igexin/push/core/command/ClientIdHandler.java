package com.igexin.push.core.command;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.db.ConfigStore;
import com.igexin.push.core.handler.PushCommandHandler;

import org.json.JSONObject;

public final class ClientIdHandler extends CommandHandler {
    private static final String TAG = StringFog.decrypt("");

    @Override
    public final boolean handle(Object obj, JSONObject jSONObject) {
        try {
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.getString(StringFog.decrypt("")).equals(StringFog.decrypt(""))) {
                ConfigStore.getInstance().setSecondaryKey(jSONObject.getString(StringFog.decrypt("")));
                if (PushConfig.clientId != null) {
                    PushCommandHandler.getInstance().reportDeviceInfo();
                }
                String str = PushConfig.clientId;
            }
        } catch (Exception unused) {
        }
        return true;
    }
}
