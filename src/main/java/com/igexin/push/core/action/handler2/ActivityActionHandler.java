package com.igexin.push.core.action.handler2;

import android.content.Intent;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.check.EnvironmentChecks;
import com.igexin.push.config.SdkConfig;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.action.PushCommandHandler;
import com.igexin.push.core.bean.ActivityActionBean;
import com.igexin.push.extension.mod.BaseActionBean;
import com.igexin.push.extension.mod.PushMessageInterface;
import com.igexin.push.extension.mod.PushTaskBean;

import org.json.JSONObject;

public final class ActivityActionHandler implements PushMessageInterface {
    private static final String TAG = SdkConfig.LOG_TAG;

    @Override
    public final boolean executeAction(PushTaskBean pushTaskBean, BaseActionBean baseActionBean) {
        ActivityActionBean activityActionBean = (ActivityActionBean) baseActionBean;
        try {
            Intent parseUri = Intent.parseUri(activityActionBean.uri, 0);
            parseUri.setPackage(PushConfig.context.getPackageName());
            parseUri.addFlags(268435456);
            if (EnvironmentChecks.hasResolvableActivity(parseUri, PushConfig.context)) {
                PushConfig.context.startActivity(parseUri);
                PushCommandHandler.getInstance().executeAction(pushTaskBean.getTaskId(), pushTaskBean.getMessageId(), activityActionBean.getDoActionId());
            } else {
                PushLogger.log(TAG + StringFog.decrypt(""));
                PushCommandHandler.getInstance().executeAction(pushTaskBean.getId(), pushTaskBean.getMessageId(), activityActionBean.fallbackActionId);
            }
        } catch (Throwable e) {
            e.getMessage();
            PushLogger.log(TAG + StringFog.decrypt("") + e.getMessage());
            PushCommandHandler.getInstance().executeAction(pushTaskBean.getId(), pushTaskBean.getMessageId(), activityActionBean.fallbackActionId);
        }
        return true;
    }

    @Override
    public final BaseActionBean parseAction(JSONObject jSONObject) {
        try {
            String optString;
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt(""))) {
                optString = jSONObject.optString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(optString)) {
                    ActivityActionBean activityActionBean = new ActivityActionBean();
                    activityActionBean.setType(StringFog.decrypt(""));
                    activityActionBean.setActionId(jSONObject.getString(StringFog.decrypt("")));
                    activityActionBean.setDoActionId(jSONObject.getString(StringFog.decrypt("")));
                    activityActionBean.uri = optString;
                    activityActionBean.fallbackActionId = jSONObject.optString(StringFog.decrypt(""));
                    return activityActionBean;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public final ActionPrepareState prepareExecuteAction(PushTaskBean pushTaskBean, BaseActionBean baseActionBean) {
        ActivityActionBean activityActionBean = (ActivityActionBean) baseActionBean;
        try {
            Intent parseUri = Intent.parseUri(activityActionBean.uri, 0);
            parseUri.setPackage(PushConfig.context.getPackageName());
            parseUri.addFlags(268435456);
            if (EnvironmentChecks.hasResolvableActivity(parseUri, PushConfig.context)) {
                return ActionPrepareState.success;
            }
            PushLogger.log(TAG + StringFog.decrypt(""));
            PushCommandHandler.getInstance().executeAction(pushTaskBean.getId(), pushTaskBean.getMessageId(), activityActionBean.fallbackActionId);
            return ActionPrepareState.stop;
        } catch (Throwable e) {
            PushLogger.log(TAG + StringFog.decrypt("") + e.toString());
            PushCommandHandler.getInstance().executeAction(pushTaskBean.getId(), pushTaskBean.getMessageId(), activityActionBean.fallbackActionId);
            return ActionPrepareState.stop;
        }
    }
}
