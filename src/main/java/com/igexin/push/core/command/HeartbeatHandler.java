package com.igexin.push.core.command;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.core.db.TaskDbCache;
import com.igexin.push.core.handler.PushCommandHandler;

import org.json.JSONObject;

public final class HeartbeatHandler extends CommandHandler {
    private static final String TAG = StringFog.decrypt("");

    @Override
    public final boolean handle(Object obj, JSONObject jSONObject) {
        String str = "";
        try {
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.getString(StringFog.decrypt("")).equals(StringFog.decrypt(""))) {
                str = jSONObject.getString(StringFog.decrypt(""));
                PushLogger.log(StringFog.decrypt("") + str);
                try {
                    TaskDbCache.getInstance().removeTask(Long.parseLong(str), false);
                    PushCommandHandler.getInstance();
                    PushCommandHandler.resendPendingMessages();
                } catch (NumberFormatException e) {
                    PushLogger.log(StringFog.decrypt("") + e.toString());
                }
            }
        } catch (Exception e2) {
            PushLogger.log(StringFog.decrypt("") + e2.toString());
        }
        return true;
    }
}
