package com.igexin.push.core.command;

import com.taltevo.android.app.StringFog;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.push.config.ConfigManager;
import com.igexin.push.config.ConfigManager$5;
import com.igexin.push.config.RuntimeConfig;
import com.igexin.push.net.NetManager;

import org.json.JSONObject;

public final class DeadlineHandler extends CommandHandler {
    private static final String TAG = StringFog.decrypt("");

    @Override
    public final boolean handle(Object obj, JSONObject jSONObject) {
        try {
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.getString(StringFog.decrypt("")).equals(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt(""))) {
                // the duration arrives in seconds
                long j = jSONObject.getLong(StringFog.decrypt("")) * 1000L;
                long currentTimeMillis = System.currentTimeMillis();
                if (j != 0) {
                    RuntimeConfig.expireTime = currentTimeMillis + j;
                    ConfigManager configManager = ConfigManager.getInstance();
                    TaskExecutor.getInstance().execute(new ConfigManager$5(configManager), false, true);
                    NetManager.getInstance().refresh();
                }
            }
        } catch (Exception unused) {
        }
        return true;
    }
}
