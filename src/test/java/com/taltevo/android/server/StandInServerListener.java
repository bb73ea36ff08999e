package com.taltevo.android.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in server before the first test (surefire's "listener"), so that the
 * Application of every test already finds the server base in the system property.
 */
public class StandInServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.startIfNeeded();
    }
}
