package com.taltevo.android.volley.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.taltevo.android.server.StandInServer;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A request goes through RestRequestManager to the stand-in server and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class RestRequestBaseTest {

    public static class GreetCommand {
        String name;
    }

    public static class GreetRestResponse extends RestResponseBase {
        private String response;

        public String getResponse() {
            return response;
        }
    }

    static class GreetRequest extends RestRequestBase {
        GreetRequest(Context context, GreetCommand command) {
            super(context, command);
            setApi("/demo/greet");
            setResponseClazz(GreetRestResponse.class);
        }
    }

    /** Records what the framework reports. */
    static class Recorder implements RestCallback {
        final List<RestRequestBase.RestState> states = new ArrayList<>();
        RestResponseBase response;
        int errorCode;
        String errorDescription;

        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            this.response = response;
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            this.errorCode = errorCode;
            this.errorDescription = errorDescription;
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            states.add(state);
        }

        boolean finished() {
            return states.contains(RestRequestBase.RestState.DONE) || states.contains(RestRequestBase.RestState.QUIT);
        }
    }

    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        server.handle("/demo/greet", call -> {
            GreetCommand command = call.command(GreetCommand.class);
            if (command.name == null || command.name.isEmpty()) {
                throw new StandInServer.Failure(10001, "a name is needed");
            }
            return "Hello, " + command.name;
        });
        VolleyTrigger.initialize(app, server.getBase(), "/evh", new File(app.getCacheDir(), "rest"), null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Recorder send(String name) throws InterruptedException {
        GreetCommand command = new GreetCommand();
        command.name = name;
        GreetRequest request = new GreetRequest(app, command);
        Recorder recorder = new Recorder();
        request.setRestCallback(recorder);
        RestRequestManager.addRequest(request.call().setIgnoreHistory(true), this);
        long end = System.currentTimeMillis() + 10000;
        while (!recorder.finished() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return recorder;
    }

    @Test
    public void answerComesBackParsedIntoTheResponseClass() throws Exception {
        Recorder recorder = send("Ann");

        assertTrue(recorder.response instanceof GreetRestResponse);
        assertEquals("Hello, Ann", ((GreetRestResponse) recorder.response).getResponse());
        assertEquals(Arrays.asList(RestRequestBase.RestState.RUNNING, RestRequestBase.RestState.DONE), recorder.states);
    }

    @Test
    public void serverErrorCodeGoesToOnRestError() throws Exception {
        Recorder recorder = send("");

        assertEquals(10001, recorder.errorCode);
        assertEquals("a name is needed", recorder.errorDescription);
        assertEquals(null, recorder.response);
        assertEquals(Arrays.asList(RestRequestBase.RestState.RUNNING, RestRequestBase.RestState.DONE), recorder.states);
    }

    @Test
    public void noServerEndsInQuit() throws Exception {
        server.stop();

        Recorder recorder = send("Ann");

        assertEquals(null, recorder.response);
        assertEquals(RestRequestBase.RestState.QUIT, recorder.states.get(recorder.states.size() - 1));
        assertTrue(recorder.states.contains(RestRequestBase.RestState.FAILED));
    }
}
