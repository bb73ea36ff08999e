package com.igexin.push.core.bean;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.push.extension.mod.BaseActionBean;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelayAction extends BaseActionBean {

    private long delayMs;

    private long getDelayMs() {
        return delayMs;
    }

    private static DelayAction parseJson(String json) throws JSONException {
        DelayAction delayAction = null;

        if (!TextUtils.isEmpty(json)) {
            delayAction = new DelayAction();
            JSONObject jsonObj = new JSONObject(json);

            if (jsonObj.has(StringFog.decrypt(""))) {
                delayAction.setActionId(jsonObj.getString(StringFog.decrypt("")));
            }

            if (jsonObj.has(StringFog.decrypt(""))) {
                delayAction.setType(jsonObj.getString(StringFog.decrypt("")));
            }

            if (jsonObj.has(StringFog.decrypt(""))) {
                delayAction.setDoActionId(jsonObj.getString(StringFog.decrypt("")));
            }
            long delay = 200;

            if (jsonObj.has(StringFog.decrypt(""))) {
                double delaySec = jsonObj.getDouble(StringFog.decrypt(""));
                if (!(delaySec <= 0)) {
                    delay = (long) (delaySec * 1000);
                }
            }

            delayAction.setDelayMs(delay);
        }

        return delayAction;
    }

    private void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }
}
