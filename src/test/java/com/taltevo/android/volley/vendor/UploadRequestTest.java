package com.taltevo.android.volley.vendor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.taltevo.android.server.StandInServer;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A file uploaded through UploadRequest is stored by the stand-in and served back at its url. */
@RunWith(RobolectricTestRunner.class)
public class UploadRequestTest {
    private Application app;
    private StandInServer server;
    private UploadRestResponse uploaded;
    private String failure;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start();
        VolleyTrigger.initialize(app, server.getBase(), "/evh", new File(app.getCacheDir(), "rest"), null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadedFileIsServedAtItsUrl() throws Exception {
        byte[] content = "minutes of the meeting".getBytes(StandardCharsets.UTF_8);
        File file = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }

        new UploadRequest(app, file.getPath(), new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                uploaded = response;
            }

            @Override
            public void onUploadFailed(UploadRequest request, String errorDescription) {
                failure = errorDescription;
            }
        }).call();
        long end = System.currentTimeMillis() + 10000;
        while (uploaded == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(failure, uploaded);
        assertTrue(uploaded.getResponse().getUri().endsWith("/notes.txt"));
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(uploaded.getResponse().getUrl()).openStream()) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                served.write(buffer, 0, n);
            }
        }
        assertArrayEquals(content, served.toByteArray());
    }
}
