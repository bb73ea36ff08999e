package com.taltevo.android.browser;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version as a number (major.minor of the version name), as the page's tracking reports it. */
public class VersionController {

    private static VersionController sInstance;

    private final double currentVersion;

    private VersionController(Context context) {
        double version = 0;
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                String[] parts = name.split("\\.");
                version = Double.parseDouble(parts.length > 1 ? parts[0] + "." + parts[1].replaceAll("\\D", "") : parts[0].replaceAll("[^\\d]", ""));
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            version = 0;
        }
        currentVersion = version;
    }

    public static synchronized VersionController get(Context context) {
        if (sInstance == null) {
            sInstance = new VersionController(context.getApplicationContext());
        }
        return sInstance;
    }

    public double getCurrentVersion() {
        return currentVersion;
    }
}
