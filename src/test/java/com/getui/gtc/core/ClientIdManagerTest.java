package com.getui.gtc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.cache.CidCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared client id: taken from the device id kept from an earlier start, kept, and handed to a module that
 * asks, whose callback passes it on to the app. (Without a kept id the code reads a database whose name is hidden
 * as "", which the platform refuses; see the README.)
 */
@RunWith(RobolectricTestRunner.class)
public class ClientIdManagerTest {

    @Test
    public void theClientIdIsKeptAndHandedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GtcProvider.setContext(app);
        ClientIdManager.clientId = null;
        ClientIdManager.cachedId = null;
        ClientIdManager.deviceId = "7f3a9c1e";

        ClientIdManager.init();
        assertEquals("7f3a9c1e", ClientIdManager.clientId);
        ClientIdManager.init();
        assertEquals("7f3a9c1e", ClientIdManager.clientId);

        ClientIdManager.addCallback(new CidCallback(app, "push.cid", 1, "app-1"));
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getExtras() != null && intent.getExtras().size() == 1
                    && "7f3a9c1e".equals(intent.getExtras().get(intent.getExtras().keySet().iterator().next()))) {
                actions.add(intent.getAction());
            }
        }
        assertTrue(actions.contains(app.getPackageName()));
        assertTrue(actions.contains("push.cid"));
    }
}
