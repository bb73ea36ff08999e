// Stand-in for the Getui push SDK's reflection helper: the running application's context.
package com.igexin.base.util;

import android.app.ActivityThread;
import android.content.Context;

public class InvokeUtil {
    public static Context findAppContext() {
        return ActivityThread.currentApplication();
    }
}
