package com.taltevo.android.server;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * For tests that talk to the stand-in server: makes sure it runs (and the system property
 * "taltevo.server.base" names it) and empties its state before each test.
 * <pre>
 *   &#64;Rule public StandInServerRule server = new StandInServerRule();
 * </pre>
 */
public class StandInServerRule extends ExternalResource {
    private String mBase;

    @Override
    protected void before() throws IOException {
        mBase = StandInServer.startIfNeeded();
        HttpURLConnection connection = (HttpURLConnection) new URL(mBase + StandInServer.RESET_PATH).openConnection();
        connection.setRequestMethod("POST");
        if (connection.getResponseCode() != 200) {
            throw new IOException("the stand-in server did not reset: HTTP " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    /** "http://127.0.0.1:PORT" */
    public String getBase() {
        return mBase;
    }
}
