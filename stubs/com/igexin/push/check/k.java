// Stand-in for the Getui push SDK's upload record (the time of the last good upload).
package com.igexin.push.check;

import com.igexin.push.core.settings.FileKeyValueStore;

public final class k {
    public static void g() {
        FileKeyValueStore.getInstance().putValue("bi_upload_time", System.currentTimeMillis());
    }

    private k() {
    }
}
