package com.igexin.push.core.command;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.connection.ConnectionManager;
import com.igexin.push.check.SecurityHelper;
import com.igexin.push.config.LogConfig;
import com.igexin.push.config.SDKUrlConfig;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.h.IdcConfigTask;
import com.igexin.push.net.request.RequestTask;
import com.igexin.push.probe.ProbeManager;
import com.igexin.push.probe.model.ProbeEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigUpdateHandler extends CommandHandler {
    private static final String TAG = LogConfig.tagPrefix + StringFog.decrypt("");

    private static void parseProbeConfig(JSONObject jSONObject) {
        long optLong = jSONObject.optLong(StringFog.decrypt(""));
        if (optLong >= 0) {
            PushConfig.configDelay = optLong;
        }
        List<ProbeEntry> arrayList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringFog.decrypt(""));
        if (optJSONArray == null) {
            return;
        }
        PushLogger.log(StringFog.decrypt("") + optLong + StringFog.decrypt("") + optJSONArray.toString());
        for (int i = 0; i < optJSONArray.length(); i++) {
            String optString = optJSONArray.optString(i);
            // each entry is split at the first comma into a name and a lifetime in seconds
            int indexOf = optString.indexOf(44);
            if (indexOf > 0) {
                String name = optString.substring(0, indexOf);
                String substring = optString.substring(indexOf + 1);
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    long seconds = Long.parseLong(substring);
                    ProbeEntry probeEntry = new ProbeEntry();
                    probeEntry.url = StringFog.decrypt("") + String.valueOf(name);
                    probeEntry.expireTime = (seconds * 1000) + currentTimeMillis;
                    arrayList.add(probeEntry);
                } catch (NumberFormatException unused) {
                }
            }
        }
        ProbeManager.getInstance().getRecord().update(arrayList);
    }

    public static String[] buildUrls(JSONArray jSONArray) {
        String[] strArr = null;
        try {
            strArr = new String[jSONArray.length()];
            for (int i = 0; i < jSONArray.length(); i++) {
                strArr[i] = StringFog.decrypt("") + jSONArray.getString(i);
            }
        } catch (Exception e) {
            PushLogger.log(TAG + StringFog.decrypt("") + e.toString());
        }
        return strArr;
    }

    private static void requestIdcConfig(String url, JSONArray jSONArray) {
        try {
            PushLogger.log(TAG + StringFog.decrypt("") + url);
            TaskExecutor.getInstance().execute(new RequestTask(new IdcConfigTask(url, jSONArray)), false, true);
        } catch (Exception e) {
            PushLogger.log(TAG + e.toString());
        }
    }

    private static void updateIdcConfig(JSONObject jSONObject) {
        if (jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt(""))) {
            try {
                SDKUrlConfig.setLocation(jSONObject.getString(StringFog.decrypt("")));
                PushLogger.log(TAG + StringFog.decrypt("") + PushConfig.location);
                JSONArray jSONArray = jSONObject.getJSONArray(StringFog.decrypt(""));
                String[] urls = buildUrls(jSONArray);
                if (urls != null && urls.length > 1) {
                    String[] idcConfigUrl = SDKUrlConfig.getIdcConfigUrl();
                    if (idcConfigUrl != null && (idcConfigUrl.length <= 1 || urls[1].equals(idcConfigUrl[1]))) {
                        PushLogger.log(TAG + StringFog.decrypt(""));
                    } else {
                        if (PushConfig.lastIdcConfigTime == 0) {
                            requestIdcConfig(urls[1], jSONArray);
                            return;
                        }
                        // request again at most once every two hours
                        if (System.currentTimeMillis() - PushConfig.lastIdcConfigTime > 7200000) {
                            requestIdcConfig(urls[1], jSONArray);
                            return;
                        }
                        PushLogger.log(TAG + StringFog.decrypt(""));
                    }
                }
            } catch (Exception e) {
                PushLogger.log(TAG + e.toString());
            }
        }
    }

    @Override
    public final boolean handle(Object obj, JSONObject jSONObject) {
        PushLogger.log(TAG + StringFog.decrypt("") + jSONObject);
        try {
            parseProbeConfig(jSONObject);
            ConnectionManager.getInstance().onError();
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt(""))) {
                try {
                    SDKUrlConfig.setLocation(jSONObject.getString(StringFog.decrypt("")));
                    PushLogger.log(TAG + StringFog.decrypt("") + PushConfig.location);
                    JSONArray jSONArray = jSONObject.getJSONArray(StringFog.decrypt(""));
                    String[] urls = buildUrls(jSONArray);
                    if (urls != null) {
                        if (urls.length > 1) {
                            String[] idcConfigUrl = SDKUrlConfig.getIdcConfigUrl();
                            if (idcConfigUrl != null && (idcConfigUrl.length <= 1 || urls[1].equals(idcConfigUrl[1]))) {
                                PushLogger.log(TAG + StringFog.decrypt(""));
                            } else if (PushConfig.lastIdcConfigTime == 0) {
                                requestIdcConfig(urls[1], jSONArray);
                            } else if (System.currentTimeMillis() - PushConfig.lastIdcConfigTime > 7200000) {
                                requestIdcConfig(urls[1], jSONArray);
                            } else {
                                PushLogger.log(TAG + StringFog.decrypt(""));
                            }
                        }
                    }
                } catch (Exception e) {
                    PushLogger.log(TAG + e.toString());
                }
            }
            if (SecurityHelper.isInitialized()) {
                PushLogger.log(TAG + StringFog.decrypt(""));
                SecurityHelper.initSecurity();
            }
        } catch (Exception e2) {
            PushLogger.log(TAG + e2.toString());
        }
        return true;
    }
}
