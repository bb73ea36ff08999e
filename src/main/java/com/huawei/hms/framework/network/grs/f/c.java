package com.huawei.hms.framework.network.grs.f;

import android.content.Context;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c extends a {
    public c(Context context, boolean e_3) {
        this.e_3 = e_3;
        int result = a(StringFog.decrypt(""), context, false);
        if (result == 0) {
            d = true;
        }
    }

    @Override
    public int a(String mainConfig) {
        a = new com.huawei.hms.framework.network.grs.local.model.a();
        try {
            JSONObject obj = new JSONObject(mainConfig).getJSONObject(StringFog.decrypt(""));
            String version = obj.getString(StringFog.decrypt(""));
            long lastModifyTime = obj.getLong(StringFog.decrypt(""));
            JSONArray countryList = obj.getJSONArray(StringFog.decrypt(""));
            a.b(version);
            a.a(lastModifyTime);
            if (countryList == null || countryList.length() == 0) {
                return -1;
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

    public List<com.huawei.hms.framework.network.grs.local.model.b> a(JSONArray countryList, JSONObject services) {
        if (services == null || services.length() == 0) {
            return new ArrayList<>();
        }
        return a(services);
    }

    @Override
    public int b(String mFallbackConfig) {
        b = new ArrayList<>(16);
        try {
            JSONObject obj = new JSONObject(mFallbackConfig);
            JSONObject services = null;
            if (obj.has(StringFog.decrypt(""))) {
                services = obj.getJSONObject(StringFog.decrypt(""));
            } else if (obj.has(StringFog.decrypt(""))) {
                services = obj.getJSONObject(StringFog.decrypt(""));
            } else {
                Logger.e(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
            if (services == null) {
                return -1;
            } else if (services.length() != 0) {
                b.addAll(a(services));
            }
            return 0;
        } catch (JSONException e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    e);
            return -1;
        }
    }

    @Override
    public int e(String lastResort) {
        JSONObject lastRsltObj;
        Iterator<String> it;
        try {
            lastRsltObj = new JSONObject(lastResort).getJSONObject(StringFog.decrypt(""));
            it = lastRsltObj.keys();
        } catch (JSONException e) {
            Logger.w(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    e);
            return -1;
        }

        while (it.hasNext()) {
            try {
                String servicen = it.next();
                com.huawei.hms.framework.network.grs.local.model.c si =
                        new com.huawei.hms.framework.network.grs.local.model.c();
                si.b(servicen);
                if (f.contains(servicen)) {
                    // ignore lastResort services if an service is already parsed
                    continue;
                } else {
                    f.add(servicen);
                }
                // services are only parsed in detail when the switch is on
                if (!e_3) {
                    continue;
                }
                JSONObject serviceobj = lastRsltObj.getJSONObject(servicen);
                si.c(serviceobj.getString(StringFog.decrypt("")));
                JSONArray countries = serviceobj.getJSONArray(StringFog.decrypt(""));
                for (int i = 0; i < countries.length(); i++) {
                    JSONObject oneCountry = (JSONObject) countries.get(i);
                    com.huawei.hms.framework.network.grs.local.model.d se =
                            new com.huawei.hms.framework.network.grs.local.model.d();
                    String srvUrl = StringFog.decrypt("");
                    if (oneCountry.has(StringFog.decrypt(""))) {
                        srvUrl = oneCountry.getString(StringFog.decrypt(""));
                    } else if (oneCountry.has(StringFog.decrypt(""))) {
                        srvUrl = oneCountry.getString(StringFog.decrypt(""));
                    } else {
                        Logger.v(StringFog.decrypt(""),
                                StringFog.decrypt(""));
                    }
                    se.a(srvUrl);
                    JSONObject rspCount = oneCountry.getJSONObject(StringFog.decrypt(""));
                    HashMap<String, String> RspCounts = new HashMap<>(16);
                    Iterator<String> iter = rspCount.keys();
                    while (iter.hasNext()) {
                        String key1 = iter.next();
                        String value = rspCount.getString(key1);
                        RspCounts.put(key1, value);
                    }
                    se.a(RspCounts);
                    si.a(se.b(), se);
                }

                List<com.huawei.hms.framework.network.grs.local.model.b> countryServiceList = null;
                if (serviceobj.has(StringFog.decrypt(""))) {
                    countryServiceList = a(null,
                            serviceobj.getJSONObject(StringFog.decrypt("")));
                } else if (serviceobj.has(StringFog.decrypt(""))) {
                    countryServiceList = a(null, serviceobj.getJSONObject(StringFog.decrypt("")));
                } else {
                    Logger.v(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                }
                si.a(countryServiceList);
                if (a == null) {
                    a = new com.huawei.hms.framework.network.grs.local.model.a();
                }
                a.a(servicen, si);
            } catch (JSONException e) {
                Logger.w(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        e);
                return -1;
            }
        }
        return 0;
    }

    private List<com.huawei.hms.framework.network.grs.local.model.b> a(JSONObject countriesList) {
        try {
            List<com.huawei.hms.framework.network.grs.local.model.b> countryConfigs = new ArrayList<>(16);
            Iterator<String> cit = countriesList.keys();

            while (cit.hasNext()) {
                String countryName = cit.next();
                com.huawei.hms.framework.network.grs.local.model.b countryConfig =
                        new com.huawei.hms.framework.network.grs.local.model.b();
                countryConfig.b(countryName);
                JSONObject obj = countriesList.getJSONObject(countryName);
                countryConfig.c(obj.getString(StringFog.decrypt("")));
                countryConfig.a(obj.getString(StringFog.decrypt("")));
                JSONArray supportISPs = null;

                if (obj.has(StringFog.decrypt(""))) {
                    supportISPs = obj.getJSONArray(StringFog.decrypt(""));
                } else if (obj.has(StringFog.decrypt(""))) {
                    supportISPs = obj.getJSONArray(StringFog.decrypt(""));
                } else {
                    Logger.w(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                }
                Set<String> serviceNameList = new HashSet<>(16);

                if (supportISPs == null || supportISPs.length() == 0) {
                    return new ArrayList<>();
                }
                for (int i = 0; i < supportISPs.length(); i++) {
                    serviceNameList.add((String) supportISPs.get(i));
                }
                countryConfig.a(serviceNameList);
                countryConfigs.add(countryConfig);
            }
            return countryConfigs;
        } catch (JSONException e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""), e);
            return new ArrayList<>();
        }
    }
}
