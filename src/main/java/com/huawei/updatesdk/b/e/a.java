package com.huawei.updatesdk.b.e;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.updatesdk.service.otaupdate.f;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 根据GRS服务及AppGallery提供的serviceName，来获取服务接口的地址
 */
public abstract class a {
    // 获取GRS serviceUrl
    private String a(Context context, String version) {
        String url = null;

        try {
            GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
            grsBaseInfo.setSerCountry(version);
            GrsClient grsClient = new GrsClient(context, grsBaseInfo);
            // 通过serviceName获取地址
            url = grsClient.synGetGrsUrl(a(), StringFog.decrypt(""));
        } catch (Throwable t) {
            com.huawei.updatesdk.a.a.a.c(StringFog.decrypt(""),
                    StringFog.decrypt("") + t.toString());
        }

        if (TextUtils.isEmpty(url)) {
            com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return a(context);
        }

        com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                StringFog.decrypt("") + b(url));
        return url;
    }

    /**
     * @return 服务主机前缀
     */
    private String b(String url) {
        if (null == url) {
            return null;
        }

        try {
            int end = url.indexOf('.');
            return url.substring(0, end);
        } catch (Exception e) {
            com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""), e.toString());
        }
        return null;
    }

    /**
     * @return 查看URL是否过期
     */
    private boolean b(Context context, String perPrefName) {
        boolean usePrefs = com.huawei.updatesdk.b.h.b.a(context, perPrefName, d());
        if (!usePrefs) {
            return false;
        }

        // 校验是否在24小时内
        long storedTime = com.huawei.updatesdk.b.b.a.d().b(perPrefName);
        long delta = System.currentTimeMillis() - storedTime;
        delta = Math.abs(delta);
        if (delta < 86400000L) {
            // 使用缓存URL
            String url = com.huawei.updatesdk.b.b.a.d().a(perPrefName);
            f.e().a(url);
            return false;
        }

        return true;
    }

    /**
     * 此URL对应服务的GRS名称
     */
    abstract String a();

    /**
     * 当GRS不可用时，返回默认的URL
     */
    abstract String a(Context context);

    /**
     * SDK升级服务基地址，通过GRS服务获取
     */
    public String b(Context context) {
        String url = f.e().a();

        if (TextUtils.isEmpty(url)) {
            com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return a(context);
        }

        return a(context, url);
    }

    /**
     * 返回用于缓存及查询的键
     */
    abstract public String b();

    /**
     * 根据候选包名预先获取服务信息
     */
    abstract public void a(List<String> urls);

    /**
     * 当URL发生变化时被调用。
     */
    public void a(String url) {
    }

    /**
     * 在现有URL过期时通过ContentProvider刷新URL。
     */
    public void c() {
        Context context = com.huawei.updatesdk.a.b.a.a.c().a();
        String perPrefName = b();

        if (!b(context, perPrefName)) {
            return;
        }

        final String uri = String.format(Locale.ROOT,
                StringFog.decrypt(""),
                perPrefName);

        d task = new d(uri, perPrefName);
        Executor exec = Executors.newSingleThreadExecutor();
        task.executeOnExecutor(exec);

        try {
            task.get(1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            String error = StringFog.decrypt("") + e.toString();
            com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""), error);
        }
    }

    public boolean d() {
        return false;
    }
}
