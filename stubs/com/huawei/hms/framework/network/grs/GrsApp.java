// Stand-in for Huawei GRS's app settings: no brand folder and no own config file name are set.
package com.huawei.hms.framework.network.grs;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();
    private String mBrand = "";
    private String mAppConfigName;

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The brand's assets folder followed by the separator, or "" without a brand. */
    public String getBrand(String separator) {
        return mBrand.isEmpty() ? "" : mBrand + separator;
    }

    public String getAppConfigName() {
        return mAppConfigName;
    }
}
