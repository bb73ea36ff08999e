package com.getui.gtc.dyc.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's dynamic config: values saved for an app id are read back by key, in the full list and as the push config; an incomplete push config gets none. */
@RunWith(RobolectricTestRunner.class)
public class ConfigApiTest {

    @Test
    public void savedConfigIsReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> values = new HashMap<>();
        values.put("heartbeat", "240");
        values.put("server", "push.example.org");

        ConfigApi.saveConfig(app, "app-1", values);

        assertEquals(values, ConfigApi.getConfigByKey(app, "app-1"));
        assertEquals(values, ConfigApi.getAllConfigs(app).get("app-1"));
        PushConfig config = new PushConfig.Builder().appId("app-1").appKey("key").appSecret("secret")
                .packageName(app.getPackageName()).build();
        assertEquals(values, ConfigApi.getPushConfig(app, config));
        PushConfig noSecret = new PushConfig.Builder().appId("app-1").appKey("key")
                .packageName(app.getPackageName()).build();
        assertNull(ConfigApi.getPushConfig(app, noSecret));
    }
}
