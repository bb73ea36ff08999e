// Stand-in for Getui GTC's data cache: the download rate limit record per stub (count and time, in preferences).
package com.getui.gtc.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.getui.gtc.base.GtcProvider;

public class CacheManager {
    private static volatile CacheManager sInstance;
    public final LimitStore limitStore;

    private CacheManager(Context context) {
        limitStore = new LimitStore(context.getSharedPreferences("gtc_limit_store", Context.MODE_PRIVATE));
    }

    public static CacheManager getInstance() {
        if (sInstance == null) {
            synchronized (CacheManager.class) {
                if (sInstance == null) {
                    sInstance = new CacheManager(GtcProvider.context());
                }
            }
        }
        return sInstance;
    }

    public static class LimitStore {
        private final SharedPreferences mPrefs;

        LimitStore(SharedPreferences prefs) {
            this.mPrefs = prefs;
        }

        public int getCount(String id) {
            return mPrefs.getInt("count_" + id, 0);
        }

        public long getTime(String id) {
            return mPrefs.getLong("time_" + id, 0L);
        }

        public void put(String id, long time, int count) {
            mPrefs.edit().putLong("time_" + id, time).putInt("count_" + id, count).apply();
        }
    }
}
