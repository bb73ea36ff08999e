package com.igexin.push.core.action.handler2;

import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.app.StringFog;
import com.igexin.push.config.SdkConfig;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.action.PushCommandHandler;
import com.igexin.push.core.bean.ServerAddress;
import com.igexin.push.extension.mod.BaseActionBean;
import com.igexin.push.extension.mod.PushMessageInterface;
import com.igexin.push.extension.mod.PushTaskBean;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlActionHandler implements PushMessageInterface {
    private static final String TAG = SdkConfig.LOG_TAG;

    // Removes the named parameter from the URL and keeps its value as the target package.
    private static void stripQueryParam(ServerAddress serverAddress, String name) {
        String value = null;
        String url = serverAddress.baseUrl;
        if (url != null) {
            int paramStart = url.indexOf(name);
            if (paramStart != -1) {
                String strippedUrl;
                String paramPart;
                String head;
                int separatorIndex = url.indexOf(StringFog.decrypt(""));
                String tail;
                if (separatorIndex == -1) {
                    tail = url.substring(paramStart);
                    head = url.substring(0, paramStart - 1);
                    if (tail.contains(StringFog.decrypt(""))) {
                        value = tail.substring(tail.indexOf(StringFog.decrypt("")) + 1);
                    }
                    strippedUrl = head;
                } else if (url.charAt(paramStart - 1) == '?') {
                    paramPart = url.substring(paramStart, separatorIndex);
                    tail = url.substring(separatorIndex + 1);
                    head = url.substring(0, paramStart) + tail;
                    if (paramPart.contains(StringFog.decrypt(""))) {
                        value = paramPart.substring(paramPart.indexOf(StringFog.decrypt("")) + 1);
                    }
                    strippedUrl = head;
                } else if (url.charAt(paramStart - 1) == '&') {
                    head = url.substring(0, paramStart - 1);
                    tail = url.substring(paramStart);
                    int nextSeparator = tail.indexOf(StringFog.decrypt(""));
                    if (nextSeparator != -1) {
                        paramPart = tail.substring(0, nextSeparator);
                        tail = tail.substring(nextSeparator);
                    } else {
                        paramPart = tail;
                        tail = "";
                    }
                    value = paramPart.substring(paramPart.indexOf(StringFog.decrypt("")) + 1);
                    strippedUrl = head + tail;
                } else {
                    strippedUrl = "";
                }
                serverAddress.baseUrl = strippedUrl;
                serverAddress.token = value;
            }
        }
    }

    @Override
    public final boolean executeAction(PushTaskBean pushTaskBean, BaseActionBean baseActionBean) {
        ServerAddress serverAddress = (ServerAddress) baseActionBean;
        stripQueryParam(serverAddress, StringFog.decrypt(""));
        Intent intent = new Intent();
        intent.setAction(StringFog.decrypt(""));
        intent.setFlags(268435456);
        intent.setPackage(serverAddress.token);
        intent.setData(Uri.parse(serverAddress.buildUrl()));
        try {
            PushConfig.context.startActivity(intent);
        } catch (Exception e) {
        }
        serverAddress.buildUrl();
        if (!baseActionBean.getDoActionId().equals("")) {
            PushCommandHandler.getInstance().executeAction(pushTaskBean.getTaskId(), pushTaskBean.getMessageId(), baseActionBean.getDoActionId());
        }
        return true;
    }

    @Override
    public final BaseActionBean parseAction(JSONObject jSONObject) {
        try {
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt(""))) {
                String string = jSONObject.getString(StringFog.decrypt(""));
                if (!string.equals("")) {
                    ServerAddress serverAddress = new ServerAddress();
                    serverAddress.setType(StringFog.decrypt(""));
                    serverAddress.setActionId(jSONObject.getString(StringFog.decrypt("")));
                    serverAddress.setDoActionId(jSONObject.getString(StringFog.decrypt("")));
                    serverAddress.baseUrl = string;
                    if (jSONObject.has(StringFog.decrypt("")) && StringFog.decrypt("").equals(jSONObject.getString(StringFog.decrypt("")))) {
                        serverAddress.needTimestamp = true;
                    }
                    if (jSONObject.has(StringFog.decrypt("")) && StringFog.decrypt("").equals(jSONObject.getString(StringFog.decrypt("")))) {
                        serverAddress.needSession = true;
                    }
                    return serverAddress;
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }

    @Override
    public final ActionPrepareState prepareExecuteAction(PushTaskBean pushTaskBean, BaseActionBean baseActionBean) {
        return ActionPrepareState.success;
    }
}
