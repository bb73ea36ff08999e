package com.igexin.push.core.command;

import com.taltevo.android.app.StringFog;
import com.igexin.assist.action.MessageManger;
import com.igexin.assist.sdk.AssistPushManager;
import com.igexin.util.log.PushLogger;
import com.igexin.push.conn.packet.ResponsePacket;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.PushRegistrar;
import com.igexin.push.core.db.JsonParamCache;
import com.igexin.sdk.main.FeedbackImpl;

import org.json.JSONObject;

public final class PushMessageHandler extends CommandHandler {
    private static final String TAG = StringFog.decrypt("");

    @Override
    public final boolean handle(Object obj, JSONObject jSONObject) {
        byte[] bArr;
        FeedbackImpl getInstance;
        String decrypt;
        try {
            ResponsePacket responsePacket = (ResponsePacket) obj;
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.getString(StringFog.decrypt("")).equals(StringFog.decrypt(""))) {
                if (responsePacket.extraData instanceof byte[]) {
                    try {
                        new String((byte[]) responsePacket.extraData, StringFog.decrypt(""));
                    } catch (Exception e) {
                        PushLogger.log(TAG + e.toString());
                    }
                    bArr = (byte[]) responsePacket.extraData;
                } else {
                    bArr = null;
                }
                String string = jSONObject.getString(StringFog.decrypt(""));
                PushLogger.logWithArgs(StringFog.decrypt(""), jSONObject);
                if (bArr == null || !AssistPushManager.getInstance().isSupported()) {
                    PushRegistrar.getInstance().processMessage(jSONObject, bArr, true);
                } else {
                    // a message already seen through another channel is only reported, not processed again
                    JsonParamCache paramCache = new JsonParamCache(PushConfig.context);
                    if (!paramCache.hasKey(string)) {
                        paramCache.recordTimestamp(string);
                        PushRegistrar.getInstance().processMessage(jSONObject, bArr, true);
                        getInstance = FeedbackImpl.getInstance();
                        decrypt = StringFog.decrypt("");
                    } else {
                        getInstance = FeedbackImpl.getInstance();
                        decrypt = StringFog.decrypt("") + MessageManger.getInstance().getBrandCode();
                    }
                    getInstance.feedbackMultiBrandMessageAction(jSONObject, decrypt);
                }
            }
        } catch (Exception e2) {
            PushLogger.log(StringFog.decrypt("") + e2.toString());
        }
        return true;
    }
}
