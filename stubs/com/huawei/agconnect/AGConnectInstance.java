// Stand-in for Huawei AGConnect's SDK instance (what its services are created with).
package com.huawei.agconnect;

import android.content.Context;

public abstract class AGConnectInstance {
    public abstract Context getContext();
}
