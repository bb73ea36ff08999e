package com.huawei.updatesdk.device;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.app.context.AppContextHolder;
import com.huawei.updatesdk.common.base.SdkLog;

import java.util.HashMap;
import java.util.Map;

public class DeviceManager {
    private static final Map<Integer, Class<? extends DeviceType>> typeMap = new HashMap<>();
    private static DeviceType instance;
    private static int cachedType = -1;

    static {
        typeMap.put(3, WearDevice.class);
        typeMap.put(1, TvDevice.class);
        typeMap.put(2, ProductDevice.class);
        typeMap.put(0, DefaultDevice.class);
    }

    private static int detectType(Context context) {
        return isTvMode(context) ? 1 : hasPadFeature(context) ? 2 : hasWearFeature(context) ? 3 : 0;
    }

    public static DeviceType getInstance() {
        if (null != instance) {
            return instance;
        }

        Context context = AppContextHolder.getInstance().getContext();
        if (cachedType < 0) {
            cachedType = detectType(context);
        }

        SdkLog.info(StringFog.decrypt(""), StringFog.decrypt("") + cachedType);

        Class<? extends  DeviceType> aClass = typeMap.get(cachedType);
        if (aClass == null) {
            instance = new DefaultDevice();
        } else {
            try {
                instance = aClass.newInstance();
            } catch (Throwable throwable) {
                SdkLog.error(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                instance = new DefaultDevice();

            }
        }
        return instance;
    }

    private static boolean hasWearFeature(Context context) {
        return Build.VERSION.SDK_INT >= 23
                && context.getPackageManager().hasSystemFeature(StringFog.decrypt(""));
    }

    private static boolean isTvMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(StringFog.decrypt(""));
        SdkLog.info(StringFog.decrypt(""), StringFog.decrypt("") + uiModeManager.getCurrentModeType());
        return uiModeManager.getCurrentModeType() == 4;
    }

    private static boolean hasPadFeature(Context context) {
        return Build.VERSION.SDK_INT >= 21
                && context.getPackageManager().hasSystemFeature(StringFog.decrypt(""));
    }
}
