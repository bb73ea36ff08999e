package com.huawei.hms.framework.network.grs.g;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import org.json.JSONException;

public class c {

    private com.huawei.hms.framework.network.grs.e.a c;
    private Context a;
    private GrsBaseInfo b;

    public c(Context context, com.huawei.hms.framework.network.grs.e.a conf, GrsBaseInfo baseInfo) {
        this.a = context;
        this.b = baseInfo;
        c = conf;
    }

    public String a(boolean isJustQueryCache) {
        String coreConfig = com.huawei.hms.framework.network.grs.a.a(c.a().a(StringFog.decrypt(""), ""), StringFog.decrypt(""), StringFog.decrypt(""));
        Logger.i(StringFog.decrypt(""), StringFog.decrypt("") + coreConfig);
        String grsCacheExpiredTimestampStr = c.a().a(StringFog.decrypt(""), StringFog.decrypt(""));
        long grsCacheExpiredTimestamp = 0;
        if(!TextUtils.isEmpty(grsCacheExpiredTimestampStr) && grsCacheExpiredTimestampStr.matches(StringFog.decrypt(""))) {
            try{
                grsCacheExpiredTimestamp = Long.parseLong(grsCacheExpiredTimestampStr);
            }
            catch(NumberFormatException e) {
                Logger.w(StringFog.decrypt(""), StringFog.decrypt(""), e);
            }
        }
        if(TextUtils.isEmpty(coreConfig) || com.huawei.hms.framework.network.grs.h.e.a(grsCacheExpiredTimestamp)){
            com.huawei.hms.framework.network.grs.g.l.c queryTask = new com.huawei.hms.framework.network.grs.g.l.c(b, a);
            queryTask.a(StringFog.decrypt(""));

            com.huawei.hms.framework.network.grs.e.c backupCache = c.c();
            if(null != backupCache){
                String grsString = backupCache.a(StringFog.decrypt(""), "");
                try {
                    grsString = j.a(grsString, queryTask.c());
                } catch (JSONException e) {
                    Logger.w(StringFog.decrypt(""), StringFog.decrypt(""), e);
                    grsString = null;
                }
                if(!TextUtils.isEmpty(grsString)) {
                    backupCache.b(StringFog.decrypt(""), grsString);
                }
            }

            if(isJustQueryCache){
                e grsResonse = c.b().a(queryTask, StringFog.decrypt(""), backupCache);
                if(grsResonse != null){
                    coreConfig = com.huawei.hms.framework.network.grs.a.a(grsResonse.i(), StringFog.decrypt(""), StringFog.decrypt(""));
                }
                Logger.i(StringFog.decrypt(""), StringFog.decrypt("") + coreConfig);
            }else{
                Logger.i(StringFog.decrypt(""), StringFog.decrypt(""));
                c.b().a(queryTask, null, StringFog.decrypt(""), backupCache);
            }
        }
        return coreConfig;
    }
}
