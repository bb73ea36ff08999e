// Stand-in for Getui GTC's data store: the project's StoreDb with its info, value and auxiliary tables.
package com.getui.gtc.store;

import com.getui.gtc.base.GtcProvider;

public class DataStore {
    public static class CacheManager {
        private static volatile CacheManager sInstance;
        public final InfoTable infoTable = new InfoTable();
        public final ValueTable valueTable = new ValueTable();
        public final AuxTable auxTable = new AuxTable();

        private CacheManager() {
            new StoreDb().init(GtcProvider.context(), infoTable, valueTable, auxTable);
        }

        public static CacheManager getInstance() {
            if (sInstance == null) {
                synchronized (CacheManager.class) {
                    if (sInstance == null) {
                        sInstance = new CacheManager();
                    }
                }
            }
            return sInstance;
        }
    }
}
