package com.igexin.push.core.command;

import com.taltevo.android.app.StringFog;
import com.igexin.push.conn.packet.ResponsePacket;
import com.igexin.push.core.handler.AbstractDispatcher;
import com.igexin.push.core.handler.PushCommandHandler;
import com.igexin.sdk.main.FeedbackImpl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CommandDispatcher extends AbstractDispatcher {
    private static Map<String, CommandHandler> handlers;
    private static final String TAG = StringFog.decrypt("");

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public CommandDispatcher() {
        handlers = new HashMap<>();
        handlers.put(StringFog.decrypt(""), new ConfigUpdateHandler());
        handlers.put(StringFog.decrypt(""), new ClientIdHandler());
        handlers.put(StringFog.decrypt(""), new PushMessageHandler());
        handlers.put(StringFog.decrypt(""), new HeartbeatHandler());
        handlers.put(StringFog.decrypt(""), new FeedbackBroadcastHandler());
        handlers.put(StringFog.decrypt(""), new DeadlineHandler());
        handlers.put(StringFog.decrypt(""), new AliasUnbindHandler());
        handlers.put(StringFog.decrypt(""), new AliasBindHandler());
        handlers.put(StringFog.decrypt(""), new AliasRemoveHandler());
    }

    @Override
    public final boolean dispatch(Object obj) {
        if (!(obj instanceof ResponsePacket)) {
            return false;
        }
        final ResponsePacket responsePacket = (ResponsePacket) obj;
        if (!responsePacket.isValid() || responsePacket.content == null) {
            return false;
        }
        try {
            final JSONObject jSONObject = new JSONObject((String) responsePacket.content);
            // every command type except two gets an asynchronous status report
            if (jSONObject.has(StringFog.decrypt("")) && !jSONObject.getString(StringFog.decrypt("")).equals(StringFog.decrypt("")) && !jSONObject.getString(StringFog.decrypt("")).equals(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt(""))) {
                FeedbackImpl.getInstance().asyncFeedback(new Runnable() {
                    @Override
                    public final void run() {
                        String optString = jSONObject.optString(StringFog.decrypt(""));
                        PushCommandHandler.getInstance();
                        PushCommandHandler.sendStatusReport(optString);
                    }
                });
            }
            if (jSONObject.has(StringFog.decrypt(""))) {
                CommandHandler handler = handlers.get(jSONObject.getString(StringFog.decrypt("")));
                if (handler != null) {
                    return handler.handle(obj, jSONObject);
                }
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }
}
