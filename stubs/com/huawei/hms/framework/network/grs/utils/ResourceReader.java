// Stand-in for Huawei GRS's reader of a config file from the app's assets ("" if missing).
package com.huawei.hms.framework.network.grs.utils;

import android.content.Context;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.StringUtils;

import java.io.IOException;
import java.io.InputStream;

public class ResourceReader {
    public static String readFile(String fileName, Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            return StringUtils.byte2Str(IoUtils.toByteArray(in));
        } catch (IOException e) {
            return "";
        } finally {
            IoUtils.closeSecure(in);
        }
    }
}
