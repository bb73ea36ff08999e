// Stand-in for the Baidu map SDK's native map engine (no native code here: it does not start).
package com.baidu.platform.comjni.engine;

import android.content.Context;
import android.os.Bundle;

public class NAEngine {
    public static boolean initEngine(Context context, Bundle config) {
        return false;
    }

    public static void uninitEngine() {
    }
}
