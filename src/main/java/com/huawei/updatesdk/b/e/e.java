package com.huawei.updatesdk.b.e;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

/**
 * 根据不同的SDK定制URL提供者
 */
public class e {
    private static final Map<String, a> a = new ConcurrentHashMap<>();

    /**
     * 根据Tag返回适当的提供者
     *
     * @return URL provider
     */
    public static a a(String tag) {
        // 无tag时使用默认提供者
        if (TextUtils.isEmpty(tag)) {
            return new c();
        }

        // 提供者已经创建
        if (a.containsKey(tag)) {
            return a.get(tag);
        }
        //创建新的提供者
        a provider = StringFog.decrypt("").equals(tag) ? new b() : new c();
        a.put(tag, provider);
        return a.get(tag);
    }
}
