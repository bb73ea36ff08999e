package com.huawei.updatesdk.b.d;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.support.pm.PackageInstallerActivity;

import java.io.File;

/**
 * 安装工具类
 */
public class InstallHelper {
    private static final String TAG = StringFog.decrypt("");

    public static void a(int status, int code) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(StringFog.decrypt(""), status);
        bundle.putInt(StringFog.decrypt(""), code);
        intent.putExtras(bundle);
        com.huawei.updatesdk.a.b.b.SafeIntent wrappedIntent = com.huawei.updatesdk.a.b.b.SafeIntent.a(intent);
        com.huawei.updatesdk.b.f.c.b().c(wrappedIntent);
    }

    /**
     * 启动包安装界面
     */
    public static void a(Context context, String filePath, String pkgName) {
        a(3, 1);
        File file = new File(filePath);
        //检查安装包是否存在
        if (!file.exists() || !file.isFile() || file.length() <= 0L) {
            com.huawei.updatesdk.a.a.c.a.a.a.b(TAG, StringFog.decrypt("") + filePath);
            a(4, -10003);
            return;
        }

        // 启动安装流程
        Intent intent = new Intent(context, PackageInstallerActivity.class);
        //设置安装包路径
        intent.putExtra(StringFog.decrypt(""), filePath);
        //设置包名
        intent.putExtra(StringFog.decrypt(""), pkgName);

        //非Activity的Context启动PackageInstallerActivity
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            a(4, -10002);
            com.huawei.updatesdk.a.a.c.a.a.a.a(TAG, StringFog.decrypt(""), ex);
        }

    }
}
