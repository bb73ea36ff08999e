package com.taltevo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.core.threadpool.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application is the host, and it has run TaltevoApp's start. */
@RunWith(RobolectricTestRunner.class)
public class TaltevoApplicationTest {

    @Test
    public void theHostApplicationStartsTaltevoApp() {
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
    }
}
