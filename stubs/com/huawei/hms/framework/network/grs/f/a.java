// Stand-in for Huawei GRS's local route config source: loads the config file from assets and looks addresses up.
package com.huawei.hms.framework.network.grs.f;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.local.model.b;
import com.huawei.hms.framework.network.grs.local.model.c;
import com.huawei.hms.framework.network.grs.local.model.d;
import com.huawei.hms.framework.network.grs.utils.ResourceReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class a {
    /** the loaded config */
    protected com.huawei.hms.framework.network.grs.local.model.a a;
    /** the country groups of the whole config */
    protected List<b> b;
    /** whether the config is loaded */
    protected boolean d = false;
    /** whether the details (addresses) are read */
    protected boolean e_3 = false;
    /** the service names read so far */
    protected Set<String> f = new HashSet<>(16);

    private final Map<String, String> mCountryMap = new ConcurrentHashMap<>(16);

    /** Reads the main part; 0 when good. */
    public abstract int a(String mainConfig);

    /** Reads the country groups part; 0 when good. */
    public abstract int b(String fallbackConfig);

    /** Reads the services part; 0 when good. */
    public abstract int e(String lastResort);

    /** Loads the config file from assets: country groups (with details), main part, services. 0 when loaded. */
    public int a(String fileName, Context context, boolean isAppConfig) {
        String content = ResourceReader.readFile(GrsApp.getInstance().getBrand("/") + fileName, context);
        if (TextUtils.isEmpty(content)) {
            return -1;
        }
        if (e_3) {
            int result = b(content);
            if (result != 0) {
                return result;
            }
        }
        int result = a(content);
        if (result != 0) {
            return result;
        }
        return e(content);
    }

    /** Reads a list of country groups: [{"id", "name", "description", "countries": [...]}]. */
    public int b(JSONArray countryGroups) {
        if (b == null) {
            b = new ArrayList<>(16);
        }
        try {
            for (int i = 0; i < countryGroups.length(); i++) {
                JSONObject group = countryGroups.getJSONObject(i);
                b config = new b();
                config.b(group.getString("id"));
                config.c(group.optString("name"));
                config.a(group.optString("description"));
                Set<String> countries = new HashSet<>(16);
                JSONArray list = group.getJSONArray("countries");
                for (int n = 0; n < list.length(); n++) {
                    countries.add(list.getString(n));
                }
                config.a(countries);
                b.add(config);
            }
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    /** Reads the services: {"services": [{"name", "routeBy", "servings": [{"countryGroup", "addresses": {}}], "countryGroups": [...]}]}. */
    public int d(String content) {
        try {
            JSONArray services = new JSONObject(content).getJSONArray("services");
            for (int i = 0; i < services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                String name = service.getString("name");
                if (f.contains(name)) {
                    continue;
                }
                f.add(name);
                if (!e_3) {
                    continue;
                }
                c info = new c();
                info.b(name);
                info.c(service.optString("routeBy"));
                JSONArray servings = service.optJSONArray("servings");
                for (int j = 0; servings != null && j < servings.length(); j++) {
                    JSONObject serving = servings.getJSONObject(j);
                    d endpoint = new d();
                    endpoint.a(serving.optString("countryGroup"));
                    Map<String, String> addresses = new HashMap<>(16);
                    JSONObject values = serving.optJSONObject("addresses");
                    if (values != null) {
                        Iterator<String> keys = values.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            addresses.put(key, values.getString(key));
                        }
                    }
                    endpoint.a(addresses);
                    info.a(endpoint.b(), endpoint);
                }
                JSONArray groups = service.optJSONArray("countryGroups");
                if (groups != null) {
                    List<b> saved = b;
                    b = new ArrayList<>(16);
                    b(groups);
                    info.a(b);
                    b = saved;
                }
                if (a == null) {
                    a = new com.huawei.hms.framework.network.grs.local.model.a();
                }
                a.a(name, info);
            }
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    public boolean c() {
        return d;
    }

    public com.huawei.hms.framework.network.grs.local.model.a a() {
        return a;
    }

    public Set<String> b() {
        return f;
    }

    /** Maps the countries of the query values to their country groups. */
    public void a(GrsBaseInfo baseInfo) {
        if (b == null) {
            return;
        }
        putCountries(mCountryMap, b, baseInfo, null);
    }

    public String a(Context context, com.huawei.hms.framework.network.grs.e.a cache, GrsBaseInfo baseInfo,
                    String serviceName, String key, boolean isDetailSwitchOn) {
        Map<String, String> addresses = a(context, cache, baseInfo, serviceName, isDetailSwitchOn);
        return addresses == null ? null : addresses.get(key);
    }

    public Map<String, String> a(Context context, com.huawei.hms.framework.network.grs.e.a cache, GrsBaseInfo baseInfo,
                                 String serviceName, boolean isDetailSwitchOn) {
        if (!d || a == null) {
            return null;
        }
        c service = a.getService(serviceName);
        if (service == null) {
            return null;
        }
        String country = e.b(context, cache, service.getRouteBy(), baseInfo, isDetailSwitchOn);
        if (country == null) {
            return null;
        }
        Map<String, String> countryMap = mCountryMap;
        List<b> groups = service.getCountryGroups();
        if (groups != null && !groups.isEmpty()) {
            countryMap = new HashMap<>(16);
            putCountries(countryMap, groups, baseInfo, country);
        }
        String group = countryMap.get(country);
        d endpoint = service.getEndpoint(group != null ? group : country);
        return endpoint == null ? null : endpoint.getAddresses();
    }

    private static void putCountries(Map<String, String> map, List<b> groups, GrsBaseInfo baseInfo, String country) {
        for (b group : groups) {
            Set<String> countries = group.getCountries();
            for (String code : new String[]{baseInfo.getIssueCountry(), baseInfo.getRegCountry(), baseInfo.getSerCountry(), country}) {
                if (code != null && countries.contains(code)) {
                    map.put(code, group.getId());
                }
            }
        }
    }
}
