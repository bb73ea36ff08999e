/*
 * Downloads a stub's file to a given path after checking a per-stub rate limit kept in
 * CacheManager's limitStore. The limit allows a burst of calls within an hour-long window, then
 * blocks further downloads for an hour.
 */
package com.getui.gtc.net;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.http.Call;
import com.getui.gtc.base.http.Request;
import com.getui.gtc.base.http.Response;
import com.getui.gtc.data.store.CacheManager;
import com.getui.gtc.entity.StubConfig;

import java.io.File;

public final class FileDownloader {
    /**
     * The download URL is read from entity.version. A rate-limited call throws before any request
     * is made, and a response without a body throws RuntimeException. Otherwise the body is
     * written to the file at fileName.
     */
    public static void download(StubConfig.StubItem entity, String fileName) throws Exception {
        if (isRateLimited(entity)){
            throw new RuntimeException(StringFog.decrypt(""));
        }

        Request request = new Request.Builder()
                .url(entity.version)
                .method(StringFog.decrypt(""))
                .build();

        Call call = HttpClientHolder.client.newCall(request);
        Response response = call.execute();
        if (response.body() == null) {
            throw new RuntimeException(StringFog.decrypt(""));
        }

        File file = new File(fileName);
        response.body().file(file);
    }

    /**
     * Returns true when the call must be refused. A stored count from 0 to 9 means open: each call
     * inside the hour since lastTime increments it. With a stored 9 the call is allowed and 10 is
     * stored. The next call sees 10, stores -1 and is refused, starting a one-hour block. While
     * the count is -1, calls are refused; the first call after an hour resets it to 0 but is
     * itself still refused. State is written back on every call.
     */
    private static boolean isRateLimited(StubConfig.StubItem entity){
        boolean isLimit = true;
        int callCount = CacheManager.getInstance().limitStore.getCount(entity.stubId);
        long lastTime = CacheManager.getInstance().limitStore.getTime(entity.stubId);
        long currenTime = System.currentTimeMillis();
        if (callCount >= 10){
            callCount = -1;
            lastTime = currenTime;

        } else {
            long time = currenTime - lastTime;
            if (callCount < 0){
                if (time > 1000 * 60 * 60){
                    callCount = 0;
                    lastTime = currenTime;
                }
            } else {
                if (time > 1000 * 60 * 60){
                    callCount = 0;
                    lastTime = currenTime;
                } else {
                    callCount++;
                }
                isLimit = false;
            }
        }

        CacheManager.getInstance().limitStore.put(entity.stubId, lastTime, callCount);

        return isLimit;
    }

}
