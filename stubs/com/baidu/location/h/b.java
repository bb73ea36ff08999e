// Stand-in for the Baidu location SDK's record of the client product (name and key of the app that asks).
package com.baidu.location.h;

public class b {
    public static String e = "";
    public static String f_3 = "";
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public void a(String prodName, String key) {
        if (prodName != null) {
            f_3 = prodName;
        }
        if (key != null) {
            e = key;
        }
    }
}
