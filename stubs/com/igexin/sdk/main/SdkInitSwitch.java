// Stand-in for the Getui push SDK's init switch (off: the app does not ask for a delayed start).
package com.igexin.sdk.main;

import android.content.Context;

public class SdkInitSwitch {
    private final Context mContext;

    public SdkInitSwitch(Context context) {
        this.mContext = context;
    }

    public boolean isSwitchOn() {
        return false;
    }
}
