package com.huawei.hms.framework.network.grs.f;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class d extends a {
    public d(Context context, boolean e_3) {
        this.e_3 = e_3;
        String appConfigName = GrsApp.getInstance().getAppConfigName();
        String logInfo = StringFog.decrypt("") + appConfigName;
        Logger.i(StringFog.decrypt(""), logInfo);
        // falls back to the default config file when no app config name is set
        int result = a(
                TextUtils.isEmpty(appConfigName)
                        ? StringFog.decrypt("")
                        : appConfigName,
                context,
                true);
        if (result == 0) {
            d = true;
        }
    }

    @Override
    public int a(String mainConfig) {
        a = new com.huawei.hms.framework.network.grs.local.model.a();
        try {
            JSONArray routes = new JSONObject(mainConfig).getJSONArray(StringFog.decrypt(""));
            JSONObject paramObj = routes.getJSONObject(0);
            String version = paramObj.getString(StringFog.decrypt(""));
            a.b(version);
            JSONArray countryList = paramObj.getJSONArray(StringFog.decrypt(""));
            if (countryList == null || countryList.length() == 0) {
                return -1;
            }

            if (paramObj.has(StringFog.decrypt(""))) {
                JSONArray countryConfigs = paramObj.getJSONArray(StringFog.decrypt(""));
                b(countryConfigs);
            }
            return 0;
        } catch (JSONException e) {
            Logger.w(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    e);
            return -1;
        }
    }

    @Override
    public int b(String fallbackConfig) {
        b = new ArrayList<>(16);
        try {
            JSONObject mFallbackConfigObject = new JSONObject(fallbackConfig);
            JSONArray countryServices = null;
            if (mFallbackConfigObject.has(StringFog.decrypt(""))) {
                countryServices = mFallbackConfigObject.getJSONArray(StringFog.decrypt(""));
            } else if (mFallbackConfigObject.has(StringFog.decrypt(""))) {
                countryServices = mFallbackConfigObject.getJSONArray(StringFog.decrypt(""));
            } else {
                Logger.e(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }

            if (countryServices == null) {
                return -1;
            } else if (countryServices.length() != 0) {
                for (int i = 0; i < countryServices.length(); i++) {
                    JSONObject oneCountry = countryServices.getJSONObject(i);
                    com.huawei.hms.framework.network.grs.local.model.b countryConfig =
                            new com.huawei.hms.framework.network.grs.local.model.b();
                    countryConfig.b(oneCountry.getString(StringFog.decrypt("")));
                    countryConfig.c(oneCountry.getString(StringFog.decrypt("")));
                    countryConfig.a(oneCountry.getString(StringFog.decrypt("")));
                    JSONArray supportISPs = null;
                    if (oneCountry.has(StringFog.decrypt(""))) {
                        supportISPs = oneCountry.getJSONArray(StringFog.decrypt(""));
                    } else if (oneCountry.has(StringFog.decrypt(""))) {
                        supportISPs = oneCountry.getJSONArray(StringFog.decrypt(""));
                    } else {
                        Logger.w(StringFog.decrypt(""),
                                StringFog.decrypt(""));
                    }
                    Set<String> serviceNameList = new HashSet<>(16);

                    if (supportISPs == null || supportISPs.length() == 0) {
                        return -1;
                    }

                    for (int j = 0; j < supportISPs.length(); j++) {
                        serviceNameList.add((String) supportISPs.get(j));
                    }
                    countryConfig.a(serviceNameList);
                    b.add(countryConfig);
                }
            }
        } catch (JSONException e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""), e);
            return -1;
        }
        return 0;
    }

    @Override
    public int e(String mLastResutl) {
        return d(mLastResutl);
    }
}
