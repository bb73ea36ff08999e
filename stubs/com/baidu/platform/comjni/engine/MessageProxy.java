// Stand-in for the Baidu map SDK's native message bridge (nothing to release here).
package com.baidu.platform.comjni.engine;

public class MessageProxy {
    public static void destroy() {
    }
}
