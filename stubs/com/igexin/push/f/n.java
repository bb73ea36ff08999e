// Stand-in for the Getui push SDK's device values of the client report (model and Android version).
package com.igexin.push.f;

import android.os.Build;

public final class n {
    public static String g() {
        return Build.MODEL;
    }

    public static String h() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    private n() {
    }
}
