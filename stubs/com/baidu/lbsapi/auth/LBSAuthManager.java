// Stand-in for Baidu's LBS key check: no key server; the CUID (client id) is the device's Android id.
package com.baidu.lbsapi.auth;

import android.content.Context;
import android.provider.Settings;

public class LBSAuthManager {
    private static LBSAuthManager sInstance;
    private final Context mContext;

    private LBSAuthManager(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LBSAuthManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LBSAuthManager(context);
        }
        return sInstance;
    }

    public String getCUID() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
