package com.taltevo.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.b.a.b.TaskExecutor;
import com.igexin.push.core.PushConfig;
import com.igexin.sdk.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push start TaltevoApp makes brings the bundled Getui push core up in the app: its scheduler runs and its service is started. */
@RunWith(RobolectricTestRunner.class)
public class ZlPushManagerTest {

    @Test
    public void initStartsTheBundledPushSdk() {
        Application app = RuntimeEnvironment.getApplication();

        ZlPushManager.init();

        assertTrue(TaskExecutor.getInstance().initialized);
        assertTrue(TaskExecutor.getInstance().dispatchThread.isAlive());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        assertSame(app, PushConfig.context);
    }
}
