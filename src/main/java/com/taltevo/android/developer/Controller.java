package com.taltevo.android.developer;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Developer tools: the log file's place, and copies of the app's databases and shared
 * preferences written out to external storage for inspection.
 */
public class Controller {

    private static final String OUT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "taltevo" + File.separator + "developer";

    public static final String OUT_PATH_LOG = OUT_DIR + File.separator + "log.txt";
    private static final String OUT_PATH_DB = OUT_DIR + File.separator + "databases";
    private static final String OUT_PATH_SHARED_PREFS = OUT_DIR + File.separator + "shared_prefs";

    private static Controller sInstance;

    private final Context mContext;

    private Controller(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Controller getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Controller(context);
        }
        return sInstance;
    }

    public static String getOutPathDb() {
        return OUT_PATH_DB;
    }

    public static String getOutPathSharedPrefs() {
        return OUT_PATH_SHARED_PREFS;
    }

    public void writeOutDB() {
        File dbDir = mContext.getDatabasePath("x").getParentFile();
        copyDir(dbDir, new File(OUT_PATH_DB));
    }

    public void writeOutSharedPrefs() {
        File prefsDir = new File(mContext.getApplicationInfo().dataDir, "shared_prefs");
        copyDir(prefsDir, new File(OUT_PATH_SHARED_PREFS));
    }

    private static void copyDir(File from, File to) {
        File[] files = from == null ? null : from.listFiles();
        if (files == null) {
            return;
        }
        if (!to.exists() && !to.mkdirs()) {
            ELog.w("Controller", "cannot create " + to);
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(new File(to, file.getName()))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    ELog.w("Controller", "cannot copy " + file + ": " + e);
                }
            }
        }
    }
}
