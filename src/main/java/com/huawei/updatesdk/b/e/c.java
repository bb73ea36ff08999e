package com.huawei.updatesdk.b.e;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.appgallery.serviceverifykit.api.ServiceVerifyKit;

import java.util.ArrayList;
import java.util.List;

public class c extends a {
    private static String a_4;

    private String b(List<String> preferredPkgs) {
        String pkgName = null;

        try {
            Context context = com.huawei.updatesdk.a.b.a.a.c().a();

            ServiceVerifyKit.Builder builder = new ServiceVerifyKit.Builder();
            // 组装intent.
            Intent intent = new Intent(StringFog.decrypt(""));
            builder.setContext(context)
                    .setTargetComponent(intent, ServiceVerifyKit.Builder.ComponentType.ACTIVITY);

            // 少于2个包时设置PreferredPkg
            if (!com.huawei.updatesdk.b.h.d.a(preferredPkgs) && preferredPkgs.size() < 2) {
                List<String> availablePkgs = new ArrayList<>();
                for (String pkg : preferredPkgs) {
                    String targetPkgName = com.huawei.updatesdk.b.h.b.c(context, pkg);
                    if (!TextUtils.isEmpty(targetPkgName)) {
                        availablePkgs.add(targetPkgName);
                    }
                }
                if (!com.huawei.updatesdk.b.h.d.a(availablePkgs)) {
                    builder.setPreferredPkgs(availablePkgs);
                }
            }

            // 将信息放入构造器中
            com.huawei.updatesdk.b.c.c deviceType = com.huawei.updatesdk.b.c.b.a();
            for (String legacyInfo : deviceType.g()) {
                builder.addLegacyInfo(deviceType.a(), legacyInfo);
            }

            // 生成包名
            pkgName = builder.genVerifiedPackageName();
            com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                    StringFog.decrypt("") + pkgName);
        } catch (Throwable t) {
            com.huawei.updatesdk.a.a.a.c(StringFog.decrypt(""),
                    StringFog.decrypt("") + t.toString());
        }

        return pkgName;
    }

    private void e() {
        Context context = com.huawei.updatesdk.a.b.a.a.c().a();
        com.huawei.updatesdk.a.b.c.c.c.c(a(context));

        com.huawei.updatesdk.service.appmgr.bean.a req = new com.huawei.updatesdk.service.appmgr.bean.a(null);
        com.huawei.updatesdk.a.b.c.b task = new com.huawei.updatesdk.a.b.c.b(req, null);
        com.huawei.updatesdk.a.b.c.c.d res = task.c();
        if (res.f()) {
            com.huawei.updatesdk.service.appmgr.bean.b response = (com.huawei.updatesdk.service.appmgr.bean.b) res;
            if (response.g() != null) {
                a_4 = response.g().d();
                com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                        StringFog.decrypt("") + a_4);
            } else {
                com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                        StringFog.decrypt("") + response.toString());
            }
        }
    }

    /**
     * 此URL对应服务的GRS名称
     */
    @Override
    String a() {
        return StringFog.decrypt("");
    }

    /**
     * 若GRS不可用时使用
     */
    @Override
    String a(Context context) {
        return com.huawei.updatesdk.b.h.ResourceUtils.d(context, StringFog.decrypt(""));
    }

    @Override
    public void a(String url) {
        com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                StringFog.decrypt("") + url);
        a_4 = url;
    }

    @Override
    public void a(List<String> urls) {
        // 已经初始化，不需要再次获取
        if (!TextUtils.isEmpty(a_4)) {
            return;
        }

        // 开发者首选集
        a_4 = b(urls);
        // 没有找到时通过请求查询
        if (TextUtils.isEmpty(a_4)) {
            e();
        }

        com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                StringFog.decrypt("") + a_4);
    }

    @Override
    public String b() {
        return a_4;
    }
}
