package com.igexin.push.core.command;

import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.core.CallbackManager;
import com.igexin.push.core.PushConfig;
import com.igexin.sdk.message.FeedbackCmdMessage;

import org.json.JSONObject;

public final class FeedbackBroadcastHandler extends CommandHandler {
    @Override
    public final boolean handle(Object obj, JSONObject jSONObject) {
        try {
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.getString(StringFog.decrypt("")).equals(StringFog.decrypt(""))) {
                String string = jSONObject.getString(StringFog.decrypt(""));
                String string2 = jSONObject.getString(StringFog.decrypt(""));
                String string3 = jSONObject.getString(StringFog.decrypt(""));
                String string4 = jSONObject.getString(StringFog.decrypt(""));
                long j = jSONObject.getLong(StringFog.decrypt(""));
                PushLogger.log(StringFog.decrypt("") + string + StringFog.decrypt("") + string2 + StringFog.decrypt("") + string3);
                CallbackManager callbackManager = CallbackManager.getInstance();
                // the own app additionally gets the message directly
                if (PushConfig.appId != null && PushConfig.appId.equals(string)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringFog.decrypt(""), 10010);
                    bundle.putSerializable(StringFog.decrypt(""), new FeedbackCmdMessage(string2, string3, string4, j, 10006));
                    callbackManager.dispatchBundle(bundle);
                }
                Intent intent = CallbackManager.createBroadcastIntent();
                Bundle bundle2 = new Bundle();
                bundle2.putInt(StringFog.decrypt(""), 10006);
                bundle2.putString(StringFog.decrypt(""), string);
                bundle2.putString(StringFog.decrypt(""), string2);
                bundle2.putString(StringFog.decrypt(""), string3);
                bundle2.putString(StringFog.decrypt(""), string4);
                bundle2.putLong(StringFog.decrypt(""), j);
                intent.putExtras(bundle2);
                PushConfig.context.sendBroadcast(intent);
            }
        } catch (Exception unused) {
        }
        return true;
    }
}
