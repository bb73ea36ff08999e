/*
 * Finds a manifest-declared service class that extends a given class, and loads the SDK on a
 * dedicated background thread. findService scans the package's declared services, caching the
 * PackageInfo in a static field after the first query. Each instance owns a HandlerThread.
 * sendMessage packs identifiers into a Bundle and posts it, and the handler passes them to
 * pushInterface.loadSdk and reports the result to LoadCallback. pushInterface must be assigned
 * before the message is handled.
 */
package com.getui.gtc.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Pair;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.i.log.LogUtils;
import com.igexin.push.GtPushInterface;

public final class ServiceHelper {

    public Handler handler;
    /**
     * Filled on the first successful query and never refreshed. Every later call reuses it,
     * whatever context is passed.
     */
    private static PackageInfo packageInfo;

    public GtPushInterface pushInterface;

    /**
     * Returns Pair(null, null) when there are no services, no match, or the package lookup fails.
     * The given class itself is skipped. A service matches if the given class appears among the
     * first five classes of its chain, counting the class itself plus up to four superclasses. For
     * example, with A extends B extends service, A is checked at count 5, B at 4 and service at 3,
     * so A matches. Classes that fail to load are skipped silently, and a null service never
     * matches.
     */
    public static Pair<ServiceInfo, Class> findService(Context context, Class service) {

        try {
            // 此处注意查询标记 4；
            if (packageInfo == null)
                packageInfo =
                        context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);

            ServiceInfo[] serviceInfos = packageInfo.services;

            if (serviceInfos == null || serviceInfos.length <= 0) {
                return Pair.create(null, null);
            }

            for (ServiceInfo serviceInfo : serviceInfos) {
                try {

                    Class<?> clazz = Class.forName(serviceInfo.name);

                    // 跳过传入的目标类本身
                    if (clazz == service) continue;

                    boolean serviceMatches = false;

                    int count = 5;
                    Class<?> superClass = clazz;
                    while (superClass != null && service != null && count > 0) {
                        if (superClass == service) {
                            serviceMatches = true;
                            break;
                        }
                        superClass = superClass.getSuperclass() != null
                                ? superClass.getSuperclass() : null;
                        count--;
                    }

                    if (serviceMatches) {
                        // found target service
                        return Pair.create(serviceInfo, clazz);
                    }
                } catch (Throwable ignore) {
                }
            }
        } catch (Throwable e) {
            LogUtils.LogHolder.getInstance().logger.e(
                    StringFog.decrypt(""), e);
        }

        return Pair.create(null, null);
    }

    /**
     * A negative what reports failure without calling loadSdk. Any exception from loadSdk is
     * reported as false. After handling a message that reaches the end of handleMessage, the
     * thread quits, so only one load runs per instance.
     */
    public ServiceHelper(LoadCallback loadCallback) {
        HandlerThread sdkStateCheck =
                new HandlerThread(StringFog.decrypt(""));

        sdkStateCheck.start();
        // 子线程加载 sdk
        handler = new Handler(sdkStateCheck.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    if (msg.what < 0) {
                        if (loadCallback != null) {
                            loadCallback.onLoaded(false);
                        }
                        return;
                    }

                    Bundle data = msg.getData();
                    boolean loadResult = pushInterface.loadSdk(data);
                    if (loadCallback != null) {
                        loadCallback.onLoaded(loadResult);
                    }
                } catch (Exception e) {
                    LogUtils.warn(e);
                    if (loadCallback != null) {
                        loadCallback.onLoaded(false);
                    }
                }
                sdkStateCheck.quit();
            }
        };
    }

    public void sendMessage(String serviceName, String appId, String gtcAppId,
                            String taskId, String messageId) {
        Bundle data = new Bundle();
        data.putString(StringFog.decrypt(""), serviceName);
        data.putString(StringFog.decrypt(""), appId);
        data.putString(StringFog.decrypt(""), gtcAppId);
        data.putString(StringFog.decrypt(""), taskId);
        data.putString(StringFog.decrypt(""), messageId);

        // what is set to 0 so the handler takes the load path rather than the failure path. The
        // message is taken from the Message pool and delivered to the handler's background thread.
        Message message = Message.obtain();
        message.setData(data);
        message.what = 0;
        message.setTarget(handler);
        message.sendToTarget();
    }
}
