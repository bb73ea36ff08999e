// Stand-in for Huawei AGConnect's config source when no config file is given: the app's string resources (via h).
package com.huawei.agconnect.config.support;

import android.content.Context;

class i extends h {
    i(Context context, String packageName) {
        super(context, packageName);
    }
}
