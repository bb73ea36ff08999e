package com.igexin.push.core.command;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.config.LogConfig;
import com.igexin.push.core.CallbackManager;

import org.json.JSONObject;

public final class AliasUnbindHandler extends CommandHandler {
    private static final String TAG = LogConfig.tagPrefix + StringFog.decrypt("");

    @Override
    public final boolean handle(Object obj, JSONObject jSONObject) {
        PushLogger.log(TAG + StringFog.decrypt("") + jSONObject);
        try {
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.getString(StringFog.decrypt("")).equals(StringFog.decrypt(""))) {
                CallbackManager.getInstance().onAliasUnbindResult(jSONObject.getString(StringFog.decrypt("")), jSONObject.getString(StringFog.decrypt("")));
            }
        } catch (Exception e) {
            PushLogger.log(TAG + StringFog.decrypt("") + e.toString());
        }
        return true;
    }
}
