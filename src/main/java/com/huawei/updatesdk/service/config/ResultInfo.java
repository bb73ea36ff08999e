package com.huawei.updatesdk.service.config;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.framework.net.bean.ResponseBean;

/**
 * the response info.
 */
public class ResultInfo extends ResponseBean {
    
    @Override
    public String toString() {
        return getClass().getName()+StringFog.decrypt("")+getResponseCode()+StringFog.decrypt("")+getResultCode()+StringFog.decrypt("");
    }

}
