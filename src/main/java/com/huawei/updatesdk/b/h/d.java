package com.huawei.updatesdk.b.h;

import android.content.Context;

import com.taltevo.android.app.StringFog;

import java.text.DecimalFormat;
import java.util.List;

public class d {
    public static int a(long completed, long total) {
        if (total <= 0) {
            return 0;
        } else {
            long ePercent = Math.round((completed / (double) total * 100.0));
            return Math.min((int) ePercent, 100);
        }
    }

    public static String a(int progress) {
        java.text.NumberFormat percentFormat = java.text.NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(0);
        return percentFormat.format((progress / 100.0));
    }


    public static String a(Context ctx, long size) {
        if (size == 0) {
            return ctx.getString(ResourceUtils.c(ctx, StringFog.decrypt("")), StringFog.decrypt(""));
        }
        DecimalFormat decimalFormat = null;
        if (size > 104857) {
            decimalFormat = new DecimalFormat(StringFog.decrypt(""));
        } else if (size > 10485) {
            decimalFormat = new DecimalFormat(StringFog.decrypt(""));
        }

        if (null != decimalFormat)
            return ctx.getString(ResourceUtils.c(ctx, StringFog.decrypt("")),
                    decimalFormat.format((double) size / (double) (1024 * 1024)));
        else
            return ctx.getString(ResourceUtils.c(ctx, StringFog.decrypt("")),
                    StringFog.decrypt(""));
    }

    public static boolean a(List list) {
        if (list == null || list.size() <= 0) {
            return true;
        }
        return false;
    }
}
