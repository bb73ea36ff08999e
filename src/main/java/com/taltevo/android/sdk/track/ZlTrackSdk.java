package com.taltevo.android.sdk.track;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.taltevo.android.sdk.track.event.ZlTrackEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The user-behaviour tracking SDK: each tracked event gets the session, device and version
 * fields and is appended, one JSON line, to the day's file in the configured log folder.
 */
public class ZlTrackSdk {

    private static final String TAG = "ZlTrackSdk";
    private static volatile ZlTrackSdk sInstance;

    private final Gson mGson = new Gson();
    private final ExecutorService mWriter = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "zl-track");
        t.setDaemon(true);
        return t;
    });
    private Application mApplication;
    private ZlTrackConfig mConfig = new ZlTrackConfig();
    private boolean mDebug;

    public static ZlTrackSdk get() {
        if (sInstance == null) {
            synchronized (ZlTrackSdk.class) {
                if (sInstance == null) {
                    sInstance = new ZlTrackSdk();
                }
            }
        }
        return sInstance;
    }

    public static void init(Application application, ZlTrackConfig config) {
        ZlTrackSdk sdk = get();
        sdk.mApplication = application;
        sdk.mConfig = config != null ? config : new ZlTrackConfig();
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void track(final ZlTrackEvent event) {
        if (event == null) {
            return;
        }
        event.setSessionId(TrackMmkv.getSessionId());
        event.setDeviceId(TrackMmkv.getDeviceId());
        event.setAppVersionName(TrackMmkv.getVersionName());
        event.setZuolinVersionName(TrackMmkv.getZuolinVersionName());
        event.setEventTime(System.currentTimeMillis());
        final String line = mGson.toJson(event);
        if (mDebug) {
            Log.d(TAG, line);
        }
        final String folder = mConfig.getLogFolderPath();
        if (folder == null) {
            return;
        }
        mWriter.execute(() -> {
            File dir = new File(folder);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String name = "track-" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log";
            try (Writer out = new FileWriter(new File(dir, name), true)) {
                out.write(line);
                out.write('\n');
            } catch (IOException e) {
                Log.w(TAG, "cannot write the event", e);
            }
        });
    }
}
