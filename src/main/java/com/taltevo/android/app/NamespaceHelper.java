package com.taltevo.android.app;

/** Which customer build this is: the realm of the BaseConfig names it. */
public class NamespaceHelper {

    private static final String REALM_ZHI_HUI_RONG_JIANG = "zhihuirongjiang";
    private static final String REALM_SHANG_HAI_BAO_YE = "shanghaibaoye";

    public static boolean isZhiHuiRongJiang() {
        return REALM_ZHI_HUI_RONG_JIANG.equals(TaltevoApp.getBaseConfig().getRealm());
    }

    public static boolean isShangHaiBaoYe() {
        return REALM_SHANG_HAI_BAO_YE.equals(TaltevoApp.getBaseConfig().getRealm());
    }
}
