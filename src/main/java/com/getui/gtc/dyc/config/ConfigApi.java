/*
 * Static entry points for reading, saving and watching dynamic configuration. Every public method
 * first checks whether it runs outside the main process and, if so, gives the caller's Context to
 * GtcProvider. It then forwards the call to the ConfigStore or ListenerRegistry singleton. Only
 * getPushConfig validates its input, and it returns null when a required PushConfig field is
 * empty. No state is kept here, because all shared data lives in those two singletons.
 */
package com.getui.gtc.dyc.config;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.util.CommonUtil;
import com.getui.gtc.dyc.ConfigStore;
import com.getui.gtc.dyc.ListenerRegistry;
import com.getui.gtc.dyc.logging.DycLogger;

import java.util.Map;

/**
 * 配置API
 */
public class ConfigApi {

    /**
     * Checks all four required fields without stopping at the first gap, so one call logs an error
     * for every empty field, each with the package name appended. The result is true only when
     * none of the four is null or empty.
     */
    private static boolean isValid(PushConfig config) {
        boolean isValid = true;
        if (TextUtils.isEmpty(config.getAppId())){
            isValid = false;
            DycLogger.logError(StringFog.decrypt("LwcDbAQHKQYGIg5OPBodbA0XOVUdKRgbPwYbdkk=") + config.getPackageName());
        }
        if (TextUtils.isEmpty(config.getAppSecret())){
            isValid = false;
            DycLogger.logError(StringFog.decrypt("NxoLOQULFBQCKUkDMwYcJQcJehMAPkkKIxZPPgwfLxAcOFNO") + config.getPackageName());
        }
        if (TextUtils.isEmpty(config.getAppKey())){
            isValid = false;
            DycLogger.logError(StringFog.decrypt("OwUfJQ1ONxwcPwAAPVUJIxtOPgwMbBsLKwAKPx1Ueg==") + config.getPackageName());
        }
        if (TextUtils.isEmpty(config.getPackageName())){
            DycLogger.logError(StringFog.decrypt("LBAdPwABNFUCJRodMxsIbA8BKFULNQpOKBAeOQwdLk9P") + config.getPackageName());
            isValid = false;
        }

        return isValid;
    }

    /**
     * 获取所有配置
     * @param context 上下文
     * @return 所有配置
     */
    public static Map<String, Map<String, String>> getAllConfigs(Context context){
        // In a non-main process the caller's Context is handed to GtcProvider before ConfigStore
        // is reached. In the main process that step is skipped and the provider is left as it is.
        if (!CommonUtil.isMainProcess()) {
            GtcProvider.setContext(context);
        }
        return ConfigStore.getInstance().getAll();
    }

    public static Map<String, String> getPushConfig(Context context, PushConfig config) {
        if (!CommonUtil.isMainProcess()) {
            GtcProvider.setContext(context);
        }
        // An invalid config yields null rather than an empty map, so callers must check for null.
        // The reasons have already been logged by isValid.
        if (!isValid(config)) {
            return null;
        }
        return ConfigStore.getInstance().getPush(config);
    }

    public static Map<String, String> getConfigByKey(Context context, String key) {
        if (!CommonUtil.isMainProcess()) {
            GtcProvider.setContext(context);
        }

        return ConfigStore.getInstance().getByKey(key);
    }

    /**
     * 注册监听
     */
    public static void registerListener(Context context, PushListener listener) {
        if (!CommonUtil.isMainProcess()) {
            GtcProvider.setContext(context);
        }

        ListenerRegistry.getInstance().register(listener);
    }

    /**
     * 取消注册
     */
    public static void unregisterListener(Context context, PushListener listener) {
        if (!CommonUtil.isMainProcess()) {
            GtcProvider.setContext(context);
        }

        ListenerRegistry.getInstance().unregister(listener);
    }

    /**
     * 保存配置
     * @param context 上下文
     * @param key 配置keys
     */
    public static void saveConfig(Context context, String key, Map<String, String> params) {
        if (!CommonUtil.isMainProcess()) {
            GtcProvider.setContext(context);
        }
        // Key and params pass straight through to the store, with no checks made here.
        ConfigStore.getInstance().put(key, params);
    }

}
