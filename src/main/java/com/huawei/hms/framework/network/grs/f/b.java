package com.huawei.hms.framework.network.grs.f;

import android.content.Context;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Set;

/**
 * Holds the grs configuration source of one package and base info.
 * <p>
 * Instances are registered under the package name followed by the unique code of the base info.
 */
public class b {
    private static Map<String, b> b = new ConcurrentHashMap<>(16);

    private a a;

    public b(Context context, GrsBaseInfo grsBaseInfo, boolean isDetailSwitchEnabled) {
        a(context, isDetailSwitchEnabled);

        b.put(context.getPackageName() + grsBaseInfo.uniqueCode(), this);
    }

    public static b a(String packageName, GrsBaseInfo baseInfo) {
        return b.get(packageName + baseInfo.uniqueCode());
    }

    /**
     * Calls a() on the local model of the instance registered for the package of the context, if there is one.
     *
     * @param context     Context
     * @param grsBaseInfo GrsBaseInfo
     */
    public static void a(Context context, GrsBaseInfo grsBaseInfo) {
        b grsRepository = a(context.getPackageName(), grsBaseInfo);
        if (grsRepository == null) {
            return;
        }
        com.huawei.hms.framework.network.grs.local.model.a mLocalGrsConfig = grsRepository.a();
        if (mLocalGrsConfig != null) {
            Logger.i(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            mLocalGrsConfig.a();
        }
    }

    /**
     * Get the local model of the config source.
     *
     * @return model
     */
    public com.huawei.hms.framework.network.grs.local.model.a a() {
        return a.a();
    }

    /**
     * Get a value from the config source.
     *
     * @param context          context
     * @param cacheManager     cacheManager
     * @param grsParas         grsParas
     * @param service          serviceName
     * @param countrySpecified countrySpecified
     * @param isDetailSwitchOn isDetailSwitchOn
     * @return value
     */
    public String a(Context context, com.huawei.hms.framework.network.grs.e.a cacheManager, GrsBaseInfo grsParas,
                    String service, String countrySpecified, boolean isDetailSwitchOn) {
        return a.a(context, cacheManager, grsParas, service, countrySpecified, isDetailSwitchOn);

    }

    /**
     * Get the values of a service from the config source.
     *
     * @param context          context
     * @param cacheManager     cacheManager
     * @param grsParas         grsParas
     * @param service          serviceName
     * @param isDetailSwitchOn isDetailSwitchOn
     * @return map of values
     */
    public Map<String, String> a(Context context, com.huawei.hms.framework.network.grs.e.a cacheManager,
                                 GrsBaseInfo grsParas, String service, boolean isDetailSwitchOn) {
        return a.a(context, cacheManager, grsParas, service, isDetailSwitchOn);
    }

    /**
     * Init config source. The source of class d is used when it loaded, else the one of class c.
     *
     * @param context                  context
     * @param isDetailSwitchOnFromCall isDetailSwitchOnFromCall
     */
    public void a(Context context, boolean isDetailSwitchOnFromCall) {
        a = new d(context, isDetailSwitchOnFromCall);
        if (!a.c()) {
            a = new c(context, isDetailSwitchOnFromCall);
        }
    }

    /**
     * Passes the base info to the config source.
     *
     * @param baseInfo GrsBaseInfo
     */
    public void a(GrsBaseInfo baseInfo) {
        a.a(baseInfo);
    }

    /**
     * Get the service names of the config source.
     *
     * @return service names
     */
    public Set<String> b() {
        return a.b();
    }
}
