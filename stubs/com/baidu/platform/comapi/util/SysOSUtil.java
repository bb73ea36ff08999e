// Stand-in for the Baidu map SDK's system paths: the output folder is in the app's files folder.
package com.baidu.platform.comapi.util;

import com.baidu.platform.comapi.ContextHolder;

import java.io.File;

public class SysOSUtil {
    private static final SysOSUtil INSTANCE = new SysOSUtil();

    public static SysOSUtil getInstance() {
        return INSTANCE;
    }

    public String getOutputDirPath() {
        return new File(ContextHolder.getContext().getFilesDir(), "BaiduMapSDKNew").getAbsolutePath();
    }
}
