package com.taltevo.android.server;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.Glide;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * For tests that talk to the stand-in server: makes sure it runs (and the system property
 * "taltevo.server.base" names it) and empties its state before each test.
 * <pre>
 *   &#64;Rule public StandInServerRule server = new StandInServerRule();
 * </pre>
 * After the test it stops what the test left running, so that none of it reaches the next test
 * (the app's statics, Glide, the main looper and the stand-in outlive a test): the screens the
 * test opened are closed as the system closes them, the work of the app's threads (answers still
 * coming in, thread pool jobs, loaders) is waited for, and Glide lets go of this test's
 * Application.
 */
public class StandInServerRule extends ExternalResource {
    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;
    private static final long QUIET_TIMEOUT_MS = 30000;

    private String mBase;
    /** The screens the test opened and not closed, in their order, with their lifecycle state. */
    private final Map<Activity, Integer> mScreens = new LinkedHashMap<>();
    private final Application.ActivityLifecycleCallbacks mScreenTracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mScreens.put(activity, CREATED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mScreens.put(activity, STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mScreens.put(activity, RESUMED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            mScreens.put(activity, STARTED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mScreens.put(activity, CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mScreens.remove(activity);
        }
    };

    @Override
    protected void before() throws IOException {
        mBase = StandInServer.startIfNeeded();
        HttpURLConnection connection = (HttpURLConnection) new URL(mBase + StandInServer.RESET_PATH).openConnection();
        connection.setRequestMethod("POST");
        if (connection.getResponseCode() != 200) {
            throw new IOException("the stand-in server did not reset: HTTP " + connection.getResponseCode());
        }
        connection.disconnect();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(mScreenTracker);
    }

    @Override
    protected void after() {
        List<Activity> screens = new ArrayList<>(mScreens.keySet());
        for (int i = screens.size() - 1; i >= 0; i--) {
            close(screens.get(i), mScreens.get(screens.get(i)));
        }
        mScreens.clear();
        awaitQuietThreads();
        Glide.tearDown();
    }

    /** Pauses, stops and destroys a screen as the system does when it closes one, and removes its window. */
    private static void close(Activity screen, int state) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        if (state == RESUMED) {
            instrumentation.callActivityOnPause(screen);
        }
        if (state >= STARTED) {
            instrumentation.callActivityOnStop(screen);
        }
        instrumentation.callActivityOnDestroy(screen);
        View decor = screen.getWindow().peekDecorView();
        if (decor != null && decor.isAttachedToWindow()) {
            screen.getWindowManager().removeViewImmediate(decor);
        }
    }

    /**
     * Waits until no thread runs the app's code any more (at most 30 s): whatever they still post
     * to the main looper is dropped with it before the next test.
     */
    private static void awaitQuietThreads() {
        long end = System.currentTimeMillis() + QUIET_TIMEOUT_MS;
        Thread busy;
        while ((busy = busyAppThread()) != null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the test left the thread \"" + busy.getName() + "\" running the app's code");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A thread (other than this one) that is running, not waiting, inside the app's code; or null. */
    private static Thread busyAppThread() {
        String standIn = StandInServer.class.getPackage().getName() + ".";
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            Thread.State state = thread.getState();
            if (thread == Thread.currentThread() || (state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED)) {
                continue;
            }
            for (StackTraceElement frame : entry.getValue()) {
                if (frame.getClassName().startsWith("com.taltevo.") && !frame.getClassName().startsWith(standIn)) {
                    return thread;
                }
            }
        }
        return null;
    }

    /** "http://127.0.0.1:PORT" */
    public String getBase() {
        return mBase;
    }
}
