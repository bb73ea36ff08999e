package com.huawei.hms.framework.network.grs.f;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 提供GRS country code的解析策略。
 */
public class e {
    private static final String a = StringFog.decrypt("");

    public static final Set<String> b = Collections.unmodifiableSet(new HashSet<String>(16) {
        {
            add(StringFog.decrypt(""));
            add(StringFog.decrypt(""));
            add(StringFog.decrypt(""));
            add(StringFog.decrypt(""));
        }
    });

    private static String a(Context context, com.huawei.hms.framework.network.grs.e.a requestConfig, String source,
            GrsBaseInfo baseInfo, boolean isJustQueryCache){
        // 解析serCountry,regCountry，issueCountry
        String serCountry = baseInfo.getSerCountry();
        String regCountry = baseInfo.getRegCountry();
        String issueCountry = baseInfo.getIssueCountry();

        for(String sourceKey : source.split(StringFog.decrypt(""))){
            if(b.contains(sourceKey.trim())){
                if(StringFog.decrypt("").equals(sourceKey.trim()) && !TextUtils.isEmpty(serCountry) && !StringFog.decrypt("").equals(serCountry)) {
                    Logger.i(a, StringFog.decrypt("") + serCountry);
                    return serCountry;
                } else if(StringFog.decrypt("").equals(sourceKey.trim()) && !TextUtils.isEmpty(regCountry) && !StringFog.decrypt("").equals(regCountry)) {
                    Logger.i(a, StringFog.decrypt("") + regCountry);
                    return regCountry;
                } else if(StringFog.decrypt("").equals(sourceKey.trim()) && !TextUtils.isEmpty(issueCountry) && !StringFog.decrypt("").equals(issueCountry)) {
                    Logger.i(a, StringFog.decrypt("") + issueCountry);
                    return issueCountry;
                } else if(StringFog.decrypt("").equals(sourceKey.trim())) {
                    serCountry = new com.huawei.hms.framework.network.grs.g.c(context, requestConfig, baseInfo).a(isJustQueryCache);
                    Logger.i(a, StringFog.decrypt("") + serCountry);
                    return serCountry;
                }
            }
        }
        return "";
    }

    /**
     * GRS country code的解析策略。
     *
     * @param baseInfo GrsBaseInfo对象
     * @param source 策略描述符
     * @param isJustQueryCache 为true时等待geo ip查询的返回结果
     * @return String GRS country code
     */
    public static String b(Context context, com.huawei.hms.framework.network.grs.e.a requestConfig, String source, GrsBaseInfo baseInfo,
            boolean isJustQueryCache){
        // 没有指定策略, 返回null
        if(TextUtils.isEmpty(source)){
            Logger.w(a, StringFog.decrypt(""));
            return null;
        }

        // 不使用CountryCode的策略
        if(StringFog.decrypt("").equals(source) || StringFog.decrypt("").equals(source)){
            Logger.v(a, StringFog.decrypt(""));
            return StringFog.decrypt("");
        }

        return a(context, requestConfig, source, baseInfo, isJustQueryCache);
    }
}
