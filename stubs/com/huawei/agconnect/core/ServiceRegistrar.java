// Stand-in for Huawei AGConnect's service registrar interface (named in the manifest meta-data).
package com.huawei.agconnect.core;

import android.content.Context;

import java.util.List;

public interface ServiceRegistrar {
    void initialize(Context context);

    List<Service> getServices(Context context);
}
