/*
 * Keeps service configuration in memory and in a persistent store, keyed by the parameter key from
 * GrsBaseInfo.getGrsParasKey(false, true, context). loadFromCache fills the in-memory maps from
 * the primary store, and saveResult writes query responses into the store and, for whole-key
 * results, into the maps as well. getConfigs and getValue read only the in-memory maps. Each read
 * that finds data checks the key's expire timestamp, reports a status through the callback, and
 * may start a background QueryTask through the RequestManager. That RequestManager holds a
 * back-reference to this instance.
 */
package com.huawei.hms.framework.network.grs.cache;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.ConfigParser;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.query.GrsResponse;
import com.huawei.hms.framework.network.grs.query.RequestManager;
import com.huawei.hms.framework.network.grs.query.task.QueryTask;
import com.huawei.hms.framework.network.grs.utils.CacheUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    private static final String TAG = StringFog.decrypt("");

    private SpCache cache;

    private SpCache backupCache;

    private RequestManager requestManager;

    /**
     * Parameter key to service name to that service's key/value pairs, as produced by
     * ConfigParser.parse.
     */
    private Map<String, Map<String, Map<String, String>>> configs = new ConcurrentHashMap<>(16);

    /**
     * Parameter key to expire time, parsed from stored or received expire-time strings and read by
     * both refresh checks.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>(16);

    public CacheManager(SpCache cache, SpCache backupCache, RequestManager requestManager) {
        this.backupCache = backupCache;
        this.cache = cache;
        this.requestManager = requestManager;
        // Hands this instance to the request manager at construction, so the back-reference exists
        // before any refresh request is sent.
        requestManager.setCacheManager(this);
    }

    private void refreshWithCallback(GrsBaseInfo grsBaseInfo, StatusCallback callback, Context context, String serviceName) {

        String key = grsBaseInfo.getGrsParasKey(false, true, context);

        Long timeStamp = timestamps.get(key);



        // An expired timestamp sets status 2 and returns without a request. Otherwise status is 1,
        // and if the timestamp is within the 300000 margin a QueryTask is first sent against the
        // backup cache.
        if (CacheUtils.isExpired(timeStamp)) {
            callback.setStatus(2);
            return;
        }
        if (CacheUtils.isAboutToExpire(timeStamp, 300000L)) {

            QueryTask queryTask = new QueryTask(grsBaseInfo, context);
            requestManager.request(queryTask, null, serviceName, backupCache);
        }
        callback.setStatus(1);
    }

    /**
     * Same near-expiry check as refreshWithCallback, but it sets no status and passes no service
     * name to the request.
     */
    private void requestRefresh(GrsBaseInfo grsBaseInfo, String key, Context context) {

        Long timeStamp = timestamps.get(key);

        if (CacheUtils.isAboutToExpire(timeStamp, 300000L)) {

            QueryTask queryTask = new QueryTask(grsBaseInfo, context);
            requestManager.request(queryTask, null, null, backupCache);

        }
    }

    public SpCache getCache() {
        return cache;
    }

    public String getValue(GrsBaseInfo grsBaseInfo, String serviceName, String key,
        StatusCallback statusCallback, Context context) {
        Map<String, String> configs = getConfigs(grsBaseInfo, serviceName, statusCallback, context);
        if (configs == null) {
            return null;
        }
        return configs.get(key);
    }

    public Map<String, String> getConfigs(GrsBaseInfo grsBaseInfo, String serviceName,
        StatusCallback statusCallback, Context context) {
        String key = grsBaseInfo.getGrsParasKey(false, true, context);
        Map<String, Map<String, String>> dataFromCache = configs.get(key);
        // With no parsed data for the key, a new empty map is returned and the refresh check is
        // skipped, so the callback status is never set.
        if (dataFromCache == null || dataFromCache.isEmpty()) {
            return new HashMap<>();
        }

        refreshWithCallback(grsBaseInfo, statusCallback, context, serviceName);
        // Null when the key has data but none for this service; getValue then returns null.
        Map<String, String> configForService = dataFromCache.get(serviceName);

        return configForService;
    }

    public void clearCache(GrsBaseInfo grsBaseInfo, Context context) {
        String key = grsBaseInfo.getGrsParasKey(false, true, context);
        // Blanks the stored entry under the suffixed key, then drops the in-memory config and any
        // pending request for this key.
        cache.putString(key + StringFog.decrypt(""), StringFog.decrypt(""));
        timestamps.remove(key + StringFog.decrypt(""));
        configs.remove(key);
        requestManager.removeRequest(key);
    }

    public void saveResult(GrsBaseInfo grsBaseInfo, GrsResponse response, Context context,
        QueryTask task) {
        // A response with result status 2 is only logged; nothing is stored.
        if (response.getResultStatus() == 2) {
            Logger.w(TAG, StringFog.decrypt(""));
            return;
        }
        // An empty service list means a whole-key result: JSON and expire time are persisted, then
        // parsed into configs and timestamps. Long.parseLong throws NumberFormatException on a
        // non-numeric expire time, after both store writes have already happened.
        if (task.getServiceList().size() == 0) {

            String key = grsBaseInfo.getGrsParasKey(false, true, context);
            cache.putString(key, response.getJsonData());

            cache.putString(key + StringFog.decrypt(""), response.getExpireTime());
            configs.put(key, ConfigParser.parse(response.getJsonData()));
            timestamps.put(key, Long.parseLong(response.getExpireTime()));
        } else {
            // Results for an explicit service list are only persisted, under fixed entries, and
            // leave the in-memory maps unchanged.
            cache.putString(StringFog.decrypt(""), response.getJsonData());
            cache.putString(StringFog.decrypt(""), response.getExpireTime());
        }
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public void loadFromCache(GrsBaseInfo grsBaseInfo, Context context) {
        String key = grsBaseInfo.getGrsParasKey(false, true, context);
        String cacheStr = cache.getString(key, "");
        String timePervious = cache.getString(key + StringFog.decrypt(""), StringFog.decrypt(""));
        // Stays 0 when the stored expire time is empty, fails the pattern, or does not parse, so a
        // timestamp entry is always written for the key.
        long timesStampOfCache = 0L;
        if (!TextUtils.isEmpty(timePervious) && timePervious.matches(StringFog.decrypt("")) ) {
            try {
                timesStampOfCache = Long.parseLong(timePervious);
            } catch (NumberFormatException e) {
                Logger.w(TAG, StringFog.decrypt(""), e);

            }

        }
        Map<String, Map<String, String>> parsedCache = ConfigParser.parse(cacheStr);
        configs.put(key, parsedCache);

        timestamps.put(key, timesStampOfCache);

        // Runs after both maps are filled, so the refresh check sees the timestamp just loaded.
        requestRefresh(grsBaseInfo, key, context);
    }

    public SpCache getBackupCache() {
        return backupCache;
    }
}
