/*
 * Builds a JSON request describing this app and any locally cached values, and posts it to the
 * current config server through the shared HTTP client. The body is encrypted by a crypto
 * interceptor, and the method returns one string taken from a nested object in the response.
 * fetchConfig runs synchronously and moves to another server address only when an IOException
 * occurs and ServerManager agrees to switch; every other failure propagates. fetchConfigAsync runs
 * the same call on ScheduleQueue and passes the result to a callback, logging failures instead of
 * throwing.
 */
package com.getui.gtc.net;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.http.Call;
import com.getui.gtc.base.http.MediaType;
import com.getui.gtc.base.http.Request;
import com.getui.gtc.base.http.RequestBody;
import com.getui.gtc.base.http.Response;
import com.getui.gtc.base.http.crypt.PtRASCryptoInterceptor;
import com.getui.gtc.base.util.ScheduleQueue;
import com.getui.gtc.core.ClientIdManager;
import com.getui.gtc.i.config.DimConfigLoader;
import com.getui.gtc.i.log.LogUtils;
import com.getui.gtc.dim.DimManager;
import com.getui.gtc.dim.DimRequest;
import com.getui.gtc.server.ServerManager;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Description: fetch config
 */
public final class ConfigFetcher {

    /**
     * The loop repeats only through the catch block. Each pass re-reads the server address, so
     * after a successful switch the next attempt targets the new host. A parsed success returns,
     * and anything else is rethrown. The version field is added only when version is non-empty.
     */
    static String fetchConfig(String version) throws Exception {
        while (true) {
            String url = ServerManager.getServer(StringFog.decrypt(""));
            try {
                JSONObject postData = new JSONObject();
                postData.put(StringFog.decrypt(""), StringFog.decrypt(""));
                JSONObject configObject = new JSONObject();
                postData.put(StringFog.decrypt(""), configObject);

                if (!TextUtils.isEmpty(version)) {
                    configObject.put(StringFog.decrypt(""), version);
                }

                DimConfigLoader.ConfigHolder.getInstance();
                // Cached values are read with useExpiredCacheForReserve(true), so a stale entry
                // can still be sent. Empty or missing values are left out of the request rather
                // than sent as blank fields; the same rule applies to the two lookups below.
                String lcfgCfg = (String) DimManager.getInstance().get(new DimRequest.Builder().key(StringFog.decrypt("")).useExpiredCacheForReserve(true).build());
                if (!TextUtils.isEmpty(lcfgCfg)) {
                    configObject.put(StringFog.decrypt(""), lcfgCfg);
                }

                configObject.put(StringFog.decrypt(""), ClientIdManager.packageName);
                configObject.put(StringFog.decrypt(""), GtcProvider.context().getPackageName());
                configObject.put(StringFog.decrypt(""), StringFog.decrypt(""));

                DimConfigLoader.ConfigHolder.getInstance();
                String localGtcCfg = (String) DimManager.getInstance().get(new DimRequest.Builder().key(StringFog.decrypt("")).useExpiredCacheForReserve(true).build());
                if (!TextUtils.isEmpty(localGtcCfg)) {
                    configObject.put(StringFog.decrypt(""), localGtcCfg);
                }

                DimConfigLoader.ConfigHolder.getInstance();
                String clientStatus = (String) DimManager.getInstance().get(new DimRequest.Builder().key(StringFog.decrypt("")).useExpiredCacheForReserve(true).build());
                if (!TextUtils.isEmpty(clientStatus)) {
                    configObject.put(StringFog.decrypt(""), clientStatus);
                }

                String finalData = postData.toString();

                // The server address is substituted into a format string to make the URL. The
                // serialized JSON becomes the body, which PtRASCryptoInterceptor encrypts with the
                // client's default key and config.
                Request.Builder builder = new Request.Builder()
                        .url(String.format(StringFog.decrypt(""), url))
                        .method(StringFog.decrypt(""))
                        .body(RequestBody.create(MediaType.parse(StringFog.decrypt("")), finalData))
                        .cryptInterceptor(new PtRASCryptoInterceptor(ClientIdManager.defaultKey, ClientIdManager.defaultConfig))
                        .tag(StringFog.decrypt(""));

                Request request = builder.build();
                Call call = HttpClientHolder.client.newCall(request);
                Response response = call.execute();
                String body = response.body().string();

                // A non-zero status raises an Exception carrying the message field. Because that
                // is not an IOException, it is rethrown without trying another server. A missing
                // field makes JSONObject throw, and that is rethrown the same way.
                JSONObject jsonObject = new JSONObject(body);
                int status = jsonObject.getInt(StringFog.decrypt(""));
                String str = jsonObject.getString(StringFog.decrypt(""));
                if (status != 0) {
                    throw new Exception(str);
                }

                return jsonObject.getJSONObject(StringFog.decrypt("")).getString(StringFog.decrypt(""));

            } catch (Throwable e) {
                // An IOException leads to a retry only if switchServer returns true for the failed
                // address. The old and new addresses are logged, and the loop starts over with the
                // new server.
                if (e instanceof IOException
                        && ServerManager.switchServer(StringFog.decrypt(""), url)) {
                    LogUtils.errorMessage(StringFog.decrypt("") + url + StringFog.decrypt("") + ServerManager.getServer(StringFog.decrypt("")));
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * The callback receives only successful results and is never invoked on failure, so callers
     * cannot learn of errors through it. A null callback is allowed and simply discards the
     * result.
     */
    public static void fetchConfigAsync(final String version, final ConfigCallback callback) {
        ScheduleQueue.getInstance().addSchedule(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = fetchConfig(version);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                } catch (Throwable e) {
                    LogUtils.errorMessage(StringFog.decrypt("") + e.getMessage());
                }
            }
        });
    }

    public interface ConfigCallback {
        void onResult(String config);
    }
}
