/*
 * Builds a local routing configuration from JSON and answers endpoint lookups from it. Country
 * groups (id, name, description, member country codes) are parsed into countryConfigs, and
 * services are parsed into config with endpoints grouped by name and optional per-service country
 * groups. Loading tries a named file through a subclass-defined chain of parsers, then every
 * matching asset file. A lookup resolves a country code for the service, maps it to a group id
 * through a country map, and returns that group's address map. When detailsEnabled is set,
 * countries must be parsed before services, and initCountryMap consumes countryConfigs and then
 * clears it.
 */
package com.huawei.hms.framework.network.grs.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.CacheManager;
import com.huawei.hms.framework.network.grs.local.model.CountryConfig;
import com.huawei.hms.framework.network.grs.local.model.LocalGrsConfig;
import com.huawei.hms.framework.network.grs.local.model.ServiceEndpoint;
import com.huawei.hms.framework.network.grs.local.model.ServiceInfo;
import com.huawei.hms.framework.network.grs.utils.ResourceReader;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LocalConfigLoader {
    /**
     * Gates the fallback parser, country parsing before services, and whether parsed services are
     * stored in config at all.
     */
    protected boolean detailsEnabled = false;

    /**
     * When false, getEndpoints and therefore getValue return null without reading any
     * configuration.
     */
    protected boolean enabled = false;

    /**
     * Shared country-code to group-id map, filled by initCountryMap and used by services that have
     * no country groups of their own.
     */
    protected Map<String, String> countryMap = new ConcurrentHashMap<>(16);

    protected List<CountryConfig> countryConfigs;

    protected LocalGrsConfig config;

    /**
     * Service names already encountered; the first definition of a name wins across all files and
     * assets parsed by this loader.
     */
    protected Set<String> seenServices = new HashSet<>(16);

    public List<CountryConfig> parseCountryList(JSONArray countries) {

        // Null or empty input yields an empty list rather than null.
        if (null == countries || countries.length() == 0) {
            return new ArrayList<>();
        }

        try {
            List<CountryConfig> countryConfigs = new ArrayList<>(16);
            for (int i = 0; i < countries.length(); i++) {
                JSONObject country = countries.getJSONObject(i);
                CountryConfig countryConfig = new CountryConfig();
                countryConfig.setId(country.getString(StringFog.decrypt("")));

                countryConfig.setName(country.getString(StringFog.decrypt("")));
                countryConfig.setDescription(country.getString(StringFog.decrypt("")));

                JSONArray rulesJsonArr = null;
                if (country.has(StringFog.decrypt(""))) {
                    rulesJsonArr = country.getJSONArray(StringFog.decrypt(""));
                } else if (country.has(StringFog.decrypt(""))) {
                    rulesJsonArr = country.getJSONArray(StringFog.decrypt(""));
                } else {
                    Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
                }

                Set<String> rulesSet = new HashSet<>(16);

                // A country without a usable rule array makes the whole call return an empty list,
                // discarding groups already parsed. Missing id, name or description does the same
                // through the JSONException handler.
                if (rulesJsonArr == null || rulesJsonArr.length() == 0) {
                    return new ArrayList<>();
                }

                for (int n = 0; n < rulesJsonArr.length(); n++) {
                    String codes = (String) rulesJsonArr.get(n);
                    rulesSet.add(codes);
                }

                countryConfig.setCountries(rulesSet);
                countryConfigs.add(countryConfig);
            }
            return countryConfigs;

        } catch (JSONException e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""), e);
            return new ArrayList<>();
        }
    }

    public int parseCountries(String jsonStr) {

        // Reset before parsing, so on failure countryConfigs is empty rather than null or stale.
        countryConfigs = new ArrayList<>(16);

        try {
            JSONObject json = new JSONObject(jsonStr);

            JSONArray countries = null;
            if (json.has(StringFog.decrypt(""))) {
                countries = json.getJSONArray(StringFog.decrypt(""));
            } else if (json.has(StringFog.decrypt(""))) {
                countries = json.getJSONArray(StringFog.decrypt(""));
            } else {
                Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
            }

            // Neither array key present gives -1. A present array yields 0 even when
            // parseCountryList returns no groups.
            if (countries == null) {
                return -1;
            }

            countryConfigs.addAll(parseCountryList(countries));
            return 0;
        } catch (JSONException e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""), e );

            return -1;
        }

    }

    protected void parseServices(JSONArray services) throws JSONException {
        if (null == services || services.length() == 0) {
            return;
        }

        for (int i = 0; i < services.length(); i++) {
            JSONObject rootMap = services.getJSONObject(i);
            ServiceInfo info = new ServiceInfo();

            String serviceName = rootMap.getString(StringFog.decrypt(""));
            info.setServiceName(serviceName);

            // Duplicates are skipped before the details check. A name is therefore marked as seen
            // even when detailsEnabled is false and nothing is stored for it.
            if (seenServices.contains(serviceName)) {
                continue;
            }
            seenServices.add(serviceName);

            if (detailsEnabled) {
                String defaultIdc = rootMap.getString(StringFog.decrypt(""));
                info.setRouteBy(defaultIdc);

                JSONArray endpoints = rootMap.getJSONArray(StringFog.decrypt(""));
                for (int j = 0; j < endpoints.length(); j++) {
                    JSONObject endpoint = (JSONObject) endpoints.get(j);
                    ServiceEndpoint info2 = new ServiceEndpoint();
                    String hcode;
                    if (endpoint.has(StringFog.decrypt(""))) {
                        hcode = endpoint.getString(StringFog.decrypt(""));
                    } else if (endpoint.has(StringFog.decrypt(""))) {
                        hcode = endpoint.getString(StringFog.decrypt(""));
                    } else {
                        // Endpoints with neither group-name key fall back to a default group name.
                        hcode = StringFog.decrypt("");
                        Logger.v(StringFog.decrypt(""), StringFog.decrypt(""));
                    }
                    info2.setGroupName(hcode);
                    JSONObject params = endpoint.getJSONObject(StringFog.decrypt(""));
                    Map<String, String> paMap = new HashMap<>(16);

                    Iterator<String> keyIt = params.keys();
                    while (keyIt.hasNext()) {
                        String key = keyIt.next();
                        String value = params.getString(key);
                        paMap.put(key, value);
                    }

                    info2.setAddresses(paMap);

                    // Keyed by group name, so a later endpoint with the same group name in this
                    // service may replace an earlier one, depending on addEndpoint.
                    info.addEndpoint(info2.getGroupName(), info2);
                }

                List<CountryConfig> countries = null;
                if (rootMap.has(StringFog.decrypt(""))) {
                    countries = parseCountryList(rootMap.getJSONArray(StringFog.decrypt("")));
                } else if (rootMap.has(StringFog.decrypt(""))) {
                    countries = parseCountryList(rootMap.getJSONArray(StringFog.decrypt("")));
                } else {
                    Logger.i(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                // Null when neither country key is present, which makes getEndpoints use the
                // shared countryMap for this service.
                info.setCountryGroups(countries);

                // config is created lazily, so it stays null until at least one service is stored
                // with details enabled.
                if (null == config) {
                    config = new LocalGrsConfig();
                }

                config.addService(serviceName, info);
            }

        }
    }

    public abstract int parseFallbackConfig(String data);

    public abstract int parseMainConfig(String data);

    public abstract int parseLastResort(String data);

    private int parseJsonContent(String data) {

        if (TextUtils.isEmpty(data)) {
            return -1;
        }

        // Countries are parsed only once, while none are loaded. A country parse failure aborts
        // before any services are read.
        if (detailsEnabled && (countryConfigs == null || countryConfigs.isEmpty())) {
            int result = parseCountries(data);
            if (result != 0) {
                return result;
            }
        }

        return parseServicesJson(data);

    }

    private int parseConfig(String data) {
        if (TextUtils.isEmpty(data)) {
            return -1;
        }

        if (detailsEnabled) {
            // Fallback runs only with details enabled. The first non-zero result stops the chain;
            // 0 means every step succeeded.
            int result = parseFallbackConfig(data);
            if (result != 0) {
                return result;
            }
        }

        int result = parseMainConfig(data);
        if (result != 0) {
            return result;
        }

        return parseLastResort(data);
    }

    public int parseServicesJson(String jsonStr) {
        JSONObject json;
        try {
            json = new JSONObject(jsonStr);
            JSONArray services = json.getJSONArray(StringFog.decrypt(""));
            // A JSONException partway through returns -1, but services parsed before it stay in
            // config and seenServices.
            parseServices(services);
            return 0;
        } catch (JSONException e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""), e);
            return -1;
        }

    }

    private int loadFromFile(String filename, Context context) {
        String content = ResourceReader.readFile(filename, context);
        if (parseConfig(content) == 0) {
            Logger.i(StringFog.decrypt(""), StringFog.decrypt(""));
            return 0;
        }
        return -1;

    }

    private int loadFromAssets(Context context) {
        AssetManager assetManager = context.getAssets();
        int ret = -1;
        try {
            String[] assetsList = assetManager.list(GrsApp.getInstance().getBrand(""));
            // Each file name matching the pattern is parsed in listing order. The result is 0 if
            // at least one file parsed, and -1 if none did or the listing threw IOException.
            if (assetsList != null && assetsList.length > 0) {
                for (String fileName : assetsList) {
                    if (Pattern.matches(StringFog.decrypt(""), fileName)) {
                        String content = ResourceReader.readFile(GrsApp.getInstance().getBrand(StringFog.decrypt("")) + fileName, context);
                        if (parseJsonContent(content) == 0) {
                            Logger.i(StringFog.decrypt(""), StringFog.decrypt(""));
                            ret = 0;
                        }

                    }

                }
            }

        } catch (IOException e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        return ret;
    }

    int loadConfig(String filename, Context context, boolean clear) {
        int configLoaded = loadFromFile(GrsApp.getInstance().getBrand(StringFog.decrypt("")) + filename, context);
        // Only a failed file load with clear set returns -1 and skips the assets. Example: the
        // file fails and clear is false, so the assets are still read and 0 is returned even if
        // none of them parse.
        if (configLoaded != 0 && clear) {
            return -1;
        }

        loadFromAssets(context);

        return 0;
    }

    public LocalGrsConfig getConfig() {
        return config;
    }

    public Set<String> getSeenServices() {
        return seenServices;
    }

    public Map<String, String> getEndpoints(Context context, CacheManager cacheManager,
        GrsBaseInfo grsBaseInfo, String serviceName, boolean isTraversal) {
        // Each null return below is a distinct miss: the loader is disabled, nothing is loaded,
        // the service is unknown, the country code is unresolved, or the group has no endpoint.
        if (!enabled) {
            return null;
        }

        if (config == null) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }

        ServiceInfo serviceInfo = config.getService(serviceName);
        if (serviceInfo == null) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""), serviceName);
            return null;
        }

        // Resolves the country code for this lookup using the service's route-by value. That value
        // is null for any service parsed without details.
        String index = CountryCodeResolver.resolve(context, cacheManager, serviceInfo.getRouteBy(), grsBaseInfo, isTraversal);
        if (index == null) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""), serviceInfo.getRouteBy());
            return null;
        }

        List<CountryConfig> configs = serviceInfo.getCountryGroups();

        Map<String, String> countryMap = this.countryMap;

        // Per-service country groups take precedence and are rebuilt on every call; otherwise the
        // shared map from initCountryMap is used.
        if (configs != null && configs.size() != 0) {
            countryMap = buildCountryMap(configs, grsBaseInfo, index);
        }
        String matchName = countryMap.get(index);
        ServiceEndpoint serviceEndpoint = serviceInfo.getEndpoint(matchName);
        if (serviceEndpoint == null) {
            return null;
        }

        // The endpoint's own address map is returned; getValue picks a single key from it.
        Map<String, String> endpoints = serviceEndpoint.getAddresses();

        return endpoints;

    }

    private Map<String, String> buildCountryMap(List<CountryConfig> countryConfigs, GrsBaseInfo grsBaseInfo, String index) {
        Map<String, String> countryMap = new ConcurrentHashMap<>(16);
        // Seeded with a default entry before the group scan, so the default mapping exists even
        // when no group matches.
        countryMap.put(StringFog.decrypt(""), StringFog.decrypt(""));

        // Later groups overwrite earlier ones for the same code. Example: with groups A{CN} and
        // B{CN, DE} and index CN, the entry for CN ends as B's id.
        for (CountryConfig config : countryConfigs) {
            if (config.getCountries().contains(grsBaseInfo.getIssueCountry())) {
                countryMap.put(grsBaseInfo.getIssueCountry(), config.getId());
            }
            if (config.getCountries().contains(grsBaseInfo.getRegCountry())) {
                countryMap.put(grsBaseInfo.getRegCountry(), config.getId());
            }
            if (config.getCountries().contains(grsBaseInfo.getSerCountry())) {
                countryMap.put(grsBaseInfo.getSerCountry(), config.getId());
            }
            if (config.getCountries().contains(index)) {
                Logger.v(StringFog.decrypt(""), StringFog.decrypt(""));
                countryMap.put(index, config.getId());
            }

        }
        return countryMap;
    }

    public void initCountryMap(GrsBaseInfo grsBaseInfo) {
        // The default entry is added even when no country groups are loaded.
        countryMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
        if (countryConfigs == null || countryConfigs.isEmpty()) {
            return;
        }

        for (CountryConfig config : countryConfigs) {
            if (config.getCountries().contains(grsBaseInfo.getIssueCountry())) {
                countryMap.put(grsBaseInfo.getIssueCountry(), config.getId());
            }
            if (config.getCountries().contains(grsBaseInfo.getRegCountry())) {
                countryMap.put(grsBaseInfo.getRegCountry(), config.getId());
            }
            if (config.getCountries().contains(grsBaseInfo.getSerCountry())) {
                countryMap.put(grsBaseInfo.getSerCountry(), config.getId());
            }
        }
        // Clearing countryConfigs makes a second call add only the default entry, and lets
        // parseJsonContent parse countries again on the next load.
        countryConfigs = null;
    }

    public String getValue(Context context, CacheManager cacheManager,
        GrsBaseInfo grsBaseInfo, String serviceName, String key, boolean isTraversal) {
        Map<String, String> values = getEndpoints(context, cacheManager, grsBaseInfo, serviceName, isTraversal);
        if (values == null) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""), serviceName);
            return null;
        }
        return values.get(key);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
