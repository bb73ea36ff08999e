// Stand-in for the Baidu location SDK's shared settings and helpers (static values the service reads and writes).
package com.baidu.location.h;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class n {
    public static String y = "";
    public static String g = "";
    public static boolean a = false;
    public static boolean b_3 = false;
    public static boolean h = false;
    public static boolean i = false;
    public static boolean j = false;
    public static boolean m = false;
    public static boolean ay = false;
    public static float S = 0.5f;
    public static float aA = 0f;
    public static double aB = 0d;
    public static double[] aI = null;
    public static int X = 0;
    public static int Y = 0;
    public static int Z = 0;
    public static int ag = Integer.MAX_VALUE;
    public static int az = 0;
    public static int aC = 0;
    public static int aE = -1;
    public static int aF = 10;
    public static int aG = 3;
    public static int aH = 40;
    public static int aJ = 1;
    public static int aK = 1;
    public static int aL = 1;

    /** The current time as the location results carry it. */
    public static String a() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Distance in metres between two points. */
    public static double a(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    /** An extra device value for the report; none here. */
    public static String c(String key) {
        return null;
    }

    /** The device's extra identification; none here. */
    public static String l() {
        return null;
    }
}
