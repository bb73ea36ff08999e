package com.huawei.updatesdk.device;

import android.os.Build;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.base.utils.system.ProductChecker;
import com.huawei.updatesdk.common.base.utils.system.PropertyReader;

import java.util.ArrayList;
import java.util.List;

public class ProductDevice extends DeviceType {
    @Override
    public String getName() {
        return StringFog.decrypt("");
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    String getBrand() {
        return PropertyReader.get(StringFog.decrypt(""), "");
    }

    @Override
    String getModel() {
        return ProductChecker.isProduct() ? Build.PRODUCT : "";
    }

    @Override
    public List<String> getPackageNames() {
        List<String> list = new ArrayList<>();
        list.add(StringFog.decrypt(""));
        return list;
    }
}
