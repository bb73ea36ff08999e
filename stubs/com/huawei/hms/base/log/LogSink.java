// Stand-in for Huawei HMS's log sink interface (one link of the log printer chain).
package com.huawei.hms.base.log;

import android.content.Context;

public interface LogSink {
    void init(Context context, String domain);

    void println(String line, int level, String domain, String message);
}
