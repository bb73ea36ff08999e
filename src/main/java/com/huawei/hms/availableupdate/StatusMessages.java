package com.huawei.hms.availableupdate;

import com.taltevo.android.app.StringFog;

public final class StatusMessages {
    public static String describe(int i) {
        if (i != 1000) {
            if (i != 2000) {
                if (i != 2100) {
                    if (i != 2101) {
                        switch (i) {
                            case 1201:
                                return StringFog.decrypt("");
                            case 1202:
                                return StringFog.decrypt("");
                            case 1203:
                                return StringFog.decrypt("");
                            default:
                                switch (i) {
                                    case 2201:
                                        return StringFog.decrypt("");
                                    case 2202:
                                        return StringFog.decrypt("");
                                    case 2203:
                                        return StringFog.decrypt("");
                                    case 2204:
                                        return StringFog.decrypt("");
                                    default:
                                        return StringFog.decrypt("") + i;
                                }
                        }
                    }
                    return StringFog.decrypt("");
                }
                return StringFog.decrypt("");
            }
            return StringFog.decrypt("");
        }
        return StringFog.decrypt("");
    }
}
