package com.huawei.updatesdk.service.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The update SDK's config keeps the last update check and its values and answers for them; an empty key is not kept. */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {

    @Test
    public void keepsItsValuesAndAnswers() {
        SdkConfig config = SdkConfig.getInstance();

        config.setLastUpdateTime(1_700_000_000_000L);
        config.setStringValue("store.url", "https://store.example.org/");
        config.setStringValue("", "ignored");

        assertEquals(1_700_000_000_000L, config.getLastUpdateTime());
        assertEquals("https://store.example.org/", config.getString("store.url"));
        assertEquals("", config.getString(""));
        assertEquals("", config.getString("unknown"));
    }
}
