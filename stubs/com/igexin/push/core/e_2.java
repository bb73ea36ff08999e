// Stand-in for the Getui push SDK's runtime state in its short API (flags, times, ids, the context).
package com.igexin.push.core;

import android.content.Context;

public final class e_2 {
    /** the app context */
    public static Context i;
    /** network up */
    public static boolean k;
    /** sdk enabled */
    public static boolean m;
    /** push enabled */
    public static boolean p;
    /** online */
    public static boolean r;
    /** stopped by the user */
    public static boolean n_2;
    /** connection allowed */
    public static boolean av = true;
    /** reconnect interval (ms) */
    public static long L;
    /** session id */
    public static long w;
    /** last upload time */
    public static long R;
    public static String x;
    public static String y;
    public static String z;
    public static String A;
    public static String B;
    public static String C;
    public static String D;
    public static String E;
    public static String F;
    public static String G;
    public static String H;
    public static String I;
    public static String b;
    public static String d;
    public static String e_3;
    /** picture folder */
    public static String aI = "";
    /** message action name */
    public static String ay;
    /** message action extra */
    public static String am;

    private e_2() {
    }
}
