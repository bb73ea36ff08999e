package com.taltevo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.sdk.track.TrackMmkv;
import com.taltevo.android.tools.StaticUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The manifest's Application is the host, and it has run TaltevoApp's start. */
@RunWith(RobolectricTestRunner.class)
public class TaltevoApplicationTest {

    @Test
    public void theHostApplicationStartsTaltevoApp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TaltevoApplication);
        assertSame(app, TaltevoApp.getApplication());
        assertSame(app.getApplicationContext(), TaltevoApp.getContext());
        assertEquals(BuildConfig.APPLICATION_ID, TaltevoApp.getBaseConfig().getApplicationId());
        assertEquals(BuildConfig.ZUOLIN_VERSION_NAME, TaltevoApp.getBaseConfig().getZuolinVersionName());

        // what the start set up works: the thread pool and MMKV
        Future<Integer> answer = TaltevoApp.getThreadPool().submit(jc -> 6 * 7);
        assertEquals(Integer.valueOf(42), answer.get());
        String deviceId = AppMMKV.getDeviceID(app);
        assertEquals(deviceId, AppMMKV.getDeviceID(app));

        // the start's background job ends by scheduling, 150 ms on, the services and the tracking SDK
        for (int i = 0; i < 100 && TrackMmkv.getDeviceId() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(StaticUtils.getDeviceID(app), TrackMmkv.getDeviceId());
    }
}
