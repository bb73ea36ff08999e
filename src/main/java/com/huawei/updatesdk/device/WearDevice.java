package com.huawei.updatesdk.device;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.base.utils.system.WearSystemInfo;

import java.util.ArrayList;
import java.util.List;

public class WearDevice extends DeviceType {
    @Override
    public String getName() {
        return StringFog.decrypt("");
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    String getBrand() {
        return WearSystemInfo.getBrand();
    }

    @Override
    String getModel() {
        return WearSystemInfo.getModel();
    }

    @Override
    public List<String> getPackageNames() {
        List<String> list = new ArrayList<>();
        list.add(StringFog.decrypt(""));
        return list;
    }
}
