package com.igexin.push.core.bean;

import android.os.Build;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.b_2;
import com.igexin.push.core.e_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端信息
 */
public final class ClientInfo {

    public String clientId;
    public String appKey;
    public String appSecret;
    public String sdkName;
    public String appId;
    public String pushToken;
    public String platform;
    public String osVersion;
    public String channel;
    public String appVersion;
    public String sdkBuild;
    public String deviceId;
    public String manufacturer;
    public long timestamp;
    public String pushVersion;

    public ClientInfo() {
        appId = StringFog.decrypt("");
        if (e_2.d != null) {
            appId = appId + StringFog.decrypt("") + e_2.d;
        }

        sdkName = StringFog.decrypt("");
        appKey = e_2.B;
        appSecret = e_2.A;
        pushToken = e_2.E;
        clientId = e_2.C;
        platform = StringFog.decrypt("");
        osVersion = StringFog.decrypt("") + Build.VERSION.RELEASE;
        channel = StringFog.decrypt("");
        appVersion = e_2.F;
        timestamp = System.currentTimeMillis();
        sdkBuild = e_2.G;
        manufacturer = e_2.D;
        pushVersion = e_2.z;
    }

    private static String buildReportJson(ClientInfo clientInfo) throws JSONException {
        JSONObject m = new JSONObject();
        m.put(StringFog.decrypt(""), clientInfo.clientId == null ? "" : clientInfo.clientId);
        m.put(StringFog.decrypt(""), clientInfo.appKey == null ? "" : clientInfo.appKey);
        m.put(StringFog.decrypt(""), clientInfo.appSecret == null ? "" : clientInfo.appSecret);
        m.put(StringFog.decrypt(""), clientInfo.pushToken == null ? "" : clientInfo.pushToken);
        m.put(StringFog.decrypt(""), clientInfo.sdkName == null ? "" : clientInfo.sdkName);
        m.put(StringFog.decrypt(""), clientInfo.appId == null ? "" : clientInfo.appId);
        m.put(StringFog.decrypt(""), StringFog.decrypt(""));
        m.put(StringFog.decrypt(""), clientInfo.channel == null ? "" : clientInfo.channel);
        m.put(StringFog.decrypt(""), StringFog.decrypt("") + (clientInfo.appVersion == null ? "" : clientInfo.appVersion));
        m.put(StringFog.decrypt(""), clientInfo.sdkBuild == null ? "" : clientInfo.sdkBuild);
        m.put(StringFog.decrypt(""), clientInfo.manufacturer == null ? "" : clientInfo.manufacturer);
        m.put(StringFog.decrypt(""), clientInfo.osVersion == null ? "" : clientInfo.osVersion);
        m.put(StringFog.decrypt(""), clientInfo.deviceId == null ? "" : clientInfo.deviceId);
        m.put(StringFog.decrypt(""), com.igexin.push.f.n.g());
        m.put(StringFog.decrypt(""), com.igexin.push.f.n.h());
        m.put(StringFog.decrypt(""), TextUtils.isEmpty(clientInfo.pushVersion) ? "" : clientInfo.pushVersion);
        m.put(StringFog.decrypt(""), e_2.e_3 == null ? "" : e_2.e_3);

        String imei = com.igexin.push.core.p.a.a().a(e_2.i).getName();
        if (!b_2.ak.equals(imei)) {
            m.put(StringFog.decrypt(""), imei);
        }

        com.igexin.push.core.p.a.a();
        String bytes = com.igexin.push.core.p.c(e_2.i);
        m.put(StringFog.decrypt(""), bytes);

        m.put(StringFog.decrypt(""), com.igexin.push.f.c.b(e_2.i) ? 1 : 0);

        String value = e_2.b;
        value = com.igexin.b.b.a.b(value, "").replaceAll(StringFog.decrypt(""), "");
        m.put(StringFog.decrypt(""), value);

        JSONObject finalM = new JSONObject();
        finalM.put(StringFog.decrypt(""), StringFog.decrypt(""));
        finalM.put(StringFog.decrypt(""), String.valueOf(clientInfo.timestamp));
        finalM.put(StringFog.decrypt(""), m);
        return finalM.toString();
    }
}
