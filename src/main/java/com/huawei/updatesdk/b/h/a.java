package com.huawei.updatesdk.b.h;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

import java.util.HashMap;
import java.util.Map;

public final class a {

    private static final Map<Integer, String> b = new HashMap<>();

    private static a instance = new a();

    static {
        b.put(1, StringFog.decrypt(""));
        b.put(2, StringFog.decrypt(""));
        b.put(3, StringFog.decrypt(""));
        b.put(4, StringFog.decrypt(""));
        b.put(5, StringFog.decrypt(""));
        b.put(6, StringFog.decrypt(""));
        b.put(7, StringFog.decrypt(""));
        b.put(8, StringFog.decrypt(""));
        b.put(8, StringFog.decrypt(""));
        b.put(9, StringFog.decrypt(""));
        b.put(10, StringFog.decrypt(""));
        b.put(11, StringFog.decrypt(""));
        b.put(12, StringFog.decrypt(""));
    }

    private int a_4 = 0;

    private a() {
        this.a_4 = c();
        //如果没有识别到
        if (a_4 == 0) {
            //从属性去识别
            a_4 = b();
        }
        com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt("") + a_4);
    }

    /**
     * 按分隔符拆分，取第二段
     */
    private String a(String text) {
        if (!TextUtils.isEmpty(text)) {
            String[] results = text.split(StringFog.decrypt(""));
            if (results.length == 2) {
                return results[1];
            }
        }
        return "";
    }

    /**
     * 从属性中去判断
     */
    private int b() {
        String sysDo = com.huawei.updatesdk.a.a.d.h.c.a(StringFog.decrypt(""),
                "");

        if (!TextUtils.isEmpty(sysDo = a(sysDo))) {
            for (Map.Entry<Integer, String> it : b.entrySet()) {
                if (sysDo.equals(it.getValue())) {
                    return it.getKey();
                }
            }
        }
        return 0;
    }

    private int c() {
        return com.huawei.updatesdk.a.a.d.h.c.a(StringFog.decrypt(""),
                0);
    }

    public static a d() {
        return instance;
    }

    public int a() {
        return a_4;
    }

}
