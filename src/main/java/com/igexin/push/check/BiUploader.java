package com.igexin.push.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.taltevo.android.app.StringFog;
import com.igexin.base.data.TextEncoder;
import com.igexin.base.util.codec.ByteEncoder;
import com.igexin.util.log.PushLogger;
import com.igexin.push.config.SDKUrlConfig;
import com.igexin.push.core.settings.FileKeyValueStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * BI信息上报器 - 收集设备和集成信息并上传到BI服务地址
 *
 * <p>距离上次上传超过一天时才会上传。
 */
public final class BiUploader {
    private static final int SIZE_LIMIT = 10000;

    private static final String PREFIX = StringFog.decrypt("");

    /**
     * 构建设备和集成信息字符串
     *
     * <p>包含日期时间、应用元数据中的配置值、SO文件是否存在、设备型号、
     * Android SDK版本、Android Release版本、包名等信息，各项之间用分隔符连接。
     *
     * @param context Android应用上下文
     * @return 拼接后的信息字符串
     */
    static String buildInfo(Context context) {
        String packageName = context.getPackageName();
        String appName = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                appName = applicationInfo.metaData.getString(StringFog.decrypt(""));
            }
        } catch (Exception ignored) {
        }
        String androidSystemVersion_SDK = Build.VERSION.SDK;
        String androidSystemVersion_Release = Build.VERSION.RELEASE;
        File file = new File(context.getApplicationInfo().nativeLibraryDir + File.separator + StringFog.decrypt(""));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(new SimpleDateFormat(StringFog.decrypt(""),
                Locale.getDefault()).format(new Date()));
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(appName);
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(file.exists());
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(DeviceInfo.getDeviceId() == null ? "" : DeviceInfo.getDeviceId());
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(Build.MODEL);
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(androidSystemVersion_SDK);
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(androidSystemVersion_Release);
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(DeviceInfo.getAppName(context));
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(DeviceInfo.getSubscriberId());
        stringBuilder.append(StringFog.decrypt(""));
        stringBuilder.append(packageName);
        if (SecurityHelper.errorMessage != null) {
            stringBuilder.append(StringFog.decrypt(""));
            stringBuilder.append(SecurityHelper.errorMessage);
        }
        PushLogger.print(StringFog.decrypt("") + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * 上传BI信息
     *
     * <p>上传流程：
     * <ol>
     *   <li>检查是否符合上传条件（距上次上传超过1天）</li>
     *   <li>记录本次上传时间</li>
     *   <li>构建信息字符串并编码后放入JSON</li>
     *   <li>在子线程中执行上传</li>
     *   <li>通过回调返回结果</li>
     * </ol>
     *
     * <p>使用示例：
     * <pre>
     * BiUploader.uploadBiInfo(new ResultCallback() {
     *     public void onResult(boolean success) {
     *         if (success) {
     *             // 已完成上传
     *         }
     *     }
     * }, context);
     * </pre>
     *
     * @param callback 上传结果回调接口（可为null）
     * @param context  Android应用上下文
     */
    public static void uploadBiInfo(final ResultCallback callback, final Context context) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                boolean res = false;

                try {
                    if (BiUploader.isUploadDue()) {
                        FileKeyValueStore.getInstance().putValue(StringFog.decrypt(""), System.currentTimeMillis());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
                        jsonObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
                        jsonObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
                        jsonObject.put(StringFog.decrypt(""), new String(ByteEncoder.encode(BiUploader.buildInfo(context).getBytes()), StringFog.decrypt("")));
                        byte[] returnJson = HttpHelper.postBytes(SDKUrlConfig.getBiUploadServiceUrl(), TextEncoder.encode(jsonObject.toString().getBytes()));
                        if (returnJson != null) {
                            String result = new String(returnJson);
                        }
                        res = true;
                    }
                } catch (Throwable e) {
                    PushLogger.print(StringFog.decrypt("") + e.toString());
                }

                if (callback != null) {
                    callback.onResult(res);
                }

            }
        })).start();
    }

    /**
     * 检查是否到达上传时机
     *
     * <p>距上次上传时间超过1天（86400000毫秒）返回true，读取失败时返回false。
     *
     * @return true表示到达上传时机，false表示尚未到达
     */
    static boolean isUploadDue() {
        boolean checkDue = false;

        try {
            long delt = 86400000L;
            long lastUploadTime = FileKeyValueStore.getInstance().getLong(StringFog.decrypt(""));

            long now = System.currentTimeMillis();
            if (now - lastUploadTime > delt) {
                checkDue = true;
            }
        } catch (Exception ignored) {
        }

        return checkDue;
    }

    private static String collectInfo(Context context) {
        return buildInfo(context);
    }

    private static boolean checkUploadDue() {
        return isUploadDue();
    }

    /**
     * 结果回调接口
     *
     * <p>用于接收上传操作的结果通知。
     */
    public interface ResultCallback {
        /**
         * 上传结果回调方法
         *
         * @param success true表示已完成上传，false表示未上传或上传失败
         */
        void onResult(boolean success);
    }
}
