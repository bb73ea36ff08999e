// Stand-in for Huawei update SDK's intent wrapper.
package com.huawei.updatesdk.intent;

import android.content.Intent;

public final class SafeIntent {
    private final Intent mIntent;

    private SafeIntent(Intent intent) {
        this.mIntent = intent;
    }

    public static SafeIntent of(Intent intent) {
        return new SafeIntent(intent);
    }

    public Intent getIntent() {
        return mIntent;
    }
}
