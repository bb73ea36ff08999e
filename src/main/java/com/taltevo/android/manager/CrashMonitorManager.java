package com.taltevo.android.manager;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CrashMonitorManager {
    private static final String TAG = StringFog.decrypt("");
    private static final int BUGLY_USER_SCENE_TAG_RELEASE = 71751;
    private static final int BUGLY_USER_SCENE_TAG_DEBUG = 71752;
    private static final int BUGLY_USER_SCENE_TAG_BETA = 71753;
    private static String mBuildType;

    public static void init(Context context, String packageName, String versionName, String buildType) {
        if (context == null) {
            return;
        }
        mBuildType = buildType;
        if (mBuildType == null) {
            mBuildType = "";
        }
        Context applicationContext = context.getApplicationContext();
        CrashReport.UserStrategy ustrategy = new CrashReport.UserStrategy(applicationContext);
        String appId = applicationContext.getString(R.string.bugly_appid);
        if (StringFog.decrypt("").equalsIgnoreCase(mBuildType) || StringFog.decrypt("").equalsIgnoreCase(mBuildType)) {
            appId = applicationContext.getString(R.string.bugly_appid_debug);
        }

        String curPackageName = applicationContext.getPackageName();
        String curProcName = getProcessName(android.os.Process.myPid());
        ustrategy.setUploadProcess(curProcName == null || curProcName.equals(curPackageName));
        ustrategy.setAppVersion(versionName);
        ustrategy.setAppPackageName(packageName);
        //延迟初始化3秒
        ustrategy.setAppReportDelay(3 * 1000L);
        CrashReport.initCrashReport(applicationContext, appId, StringFog.decrypt("").equalsIgnoreCase(mBuildType), ustrategy);

        resetBuglySceneTag(context);
    }

    /**
     * 关闭bugly崩溃监控
     */
    public static void closeBugly() {
        CrashReport.closeBugly();
    }

    /**
     * 设置bugly场景标记
     *
     * @param context context
     * @param sceneId 场景标记
     */
    public static void setUserSceneTag(Context context, int sceneId) {
        CrashReport.setUserSceneTag(context.getApplicationContext(), sceneId);
    }

    /**
     * 按构建类型重置bugly场景标记
     *
     * @param context context
     */
    public static void resetBuglySceneTag(Context context) {
        if (StringFog.decrypt("").equalsIgnoreCase(mBuildType)) {
            setUserSceneTag(context.getApplicationContext(), BUGLY_USER_SCENE_TAG_RELEASE);
        } else if (StringFog.decrypt("").equalsIgnoreCase(mBuildType)) {
            setUserSceneTag(context.getApplicationContext(), BUGLY_USER_SCENE_TAG_BETA);
        } else {
            setUserSceneTag(context.getApplicationContext(), BUGLY_USER_SCENE_TAG_DEBUG);
        }
    }

    /**
     * 判断bugly场景标记是否不在预设范围内
     *
     * @param context context
     * @return boolean
     */
    public static boolean isChangeSceneTag(Context context) {
        int userSceneTagId = CrashReport.getUserSceneTagId(context.getApplicationContext());
        boolean isOutside = userSceneTagId != BUGLY_USER_SCENE_TAG_RELEASE
                && userSceneTagId != BUGLY_USER_SCENE_TAG_BETA
                && userSceneTagId != BUGLY_USER_SCENE_TAG_DEBUG;

        return isOutside;
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringFog.decrypt("") + pid + StringFog.decrypt("")));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
