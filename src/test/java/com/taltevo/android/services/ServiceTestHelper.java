package com.taltevo.android.services;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Runs a job service's work as the system's job thread would, the main looper going on meanwhile. */
public final class ServiceTestHelper {

    private ServiceTestHelper() {
    }

    /**
     * Forgets the job enqueuers JobIntentService keeps in a static map: each holds the JobScheduler
     * of the application it was first made for, so that a later test's jobs would go there.
     */
    public static void forgetJobEnqueuers() {
        try {
            java.lang.reflect.Field field = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's startup config (smart card) fetched and kept, as GetUserConfigService does it. */
    public static void runGetUserConfig() {
        GetUserConfigService service = Robolectric.buildService(GetUserConfigService.class).create().get();
        runWork(() -> service.onHandleWork(new Intent()));
    }

    /** Runs a job's work on its own thread, as the system's job thread does, the main looper going on meanwhile. */
    public static void runWork(Runnable work) {
        Thread job = new Thread(work, "job");
        job.start();
        long end = System.currentTimeMillis() + 20000;
        while (job.isAlive() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                job.join(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (job.isAlive()) {
            throw new AssertionError("the job did not end within 20 s");
        }
    }
}
