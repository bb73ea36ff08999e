package com.huawei.hms.framework.network.grs.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.query.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GRS reads the route config kept for its query values and answers a service's address from it. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void answersAServiceAddressFromItsKeptConfig() {
        Application app = RuntimeEnvironment.getApplication();
        GrsBaseInfo query = new GrsBaseInfo();
        query.setSerCountry("CN");
        SpCache cache = new SpCache(app, "grs_conf_");
        cache.putString(query.getGrsParasKey(false, true, app),
                "{\"com.huawei.cloud.hwid\":{\"ROOT\":\"https://grs.example.org\"}}");

        CacheManager manager = new CacheManager(cache, new SpCache(app, "grs_services_"), new RequestManager());
        manager.loadFromCache(query, app);

        assertEquals("https://grs.example.org",
                manager.getValue(query, "com.huawei.cloud.hwid", "ROOT", new StatusCallback(), app));
        assertNull(manager.getValue(query, "com.huawei.cloud.hwid", "CN", new StatusCallback(), app));
    }
}
