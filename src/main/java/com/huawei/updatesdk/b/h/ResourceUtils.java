package com.huawei.updatesdk.b.h;

import android.content.Context;
import android.content.res.Resources;

import com.taltevo.android.app.StringFog;

public final class ResourceUtils {

    private static Resources resources;

    private static String packageName;

    public static int a(Context ctx, String resourceId) {
        return a(ctx, resourceId, StringFog.decrypt(""));
    }

    private static int a(Context ctx, String resourceId, String defType) {
        if (resources == null) {
            resources = ctx.getResources();
        }
        return resources.getIdentifier(resourceId, defType, a(ctx));
    }

    private static String a(Context ctx) {
        if (packageName == null) {
            packageName = ctx.getPackageName();
        }
        return packageName;
    }

    public static int b(Context ctx, String resourceId) {
        return a(ctx, resourceId, StringFog.decrypt(""));
    }

    public static int c(Context ctx, String resourceId) {
        return a(ctx, resourceId, StringFog.decrypt(""));
    }

    public static String d(Context ctx, String resourceId) {
        try {
            int resourceIdentifier = a(ctx, resourceId, StringFog.decrypt(""));
            return ctx.getResources().getString(resourceIdentifier);
        } catch (Resources.NotFoundException e) {
            String message = StringFog.decrypt("") + resourceId;
            com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""),
                    message);
        }
        return "";
    }
}
