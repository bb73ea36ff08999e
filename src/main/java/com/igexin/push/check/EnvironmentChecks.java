package com.igexin.push.check;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.util.log.remote.LogServiceClient;
import com.igexin.push.config.SdkConfig;
import com.igexin.push.core.PushCoreConfig;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.bean.DependencyNode;
import com.igexin.sdk.GActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.GetuiPushException;
import com.igexin.sdk.PushActivity;
import com.igexin.sdk.PushReceiver;
import com.igexin.sdk.PushService;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnvironmentChecks {

	private static Integer debuggable = null;
    private static String findServiceName(Context context, String serviceName) {
        Intent intent = new Intent();
        intent.setAction(serviceName);
        intent.setPackage(context.getPackageName());
        try {
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(intent, 0);
            for (ResolveInfo resolveInfo : resolveInfos) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null && !TextUtils.isEmpty(serviceInfo.name)) {
                    return serviceInfo.name;
                }
            }
        } catch (Throwable ignored) {}

        return null;
    }

    private static void removeWithDependencies(Map<String, DependencyNode> totalGraph, String nodeName) {
        DependencyNode target = totalGraph.get(nodeName);
        totalGraph.remove(nodeName);

        for (String relatedNodeKey : target.dependencies) {
            DependencyNode relatedNode = totalGraph.get(relatedNodeKey);
            if (relatedNode != null) {
                --relatedNode.refCount;
                if (relatedNode.refCount == 0)
                    removeWithDependencies(totalGraph, relatedNodeKey);
            }
        }
    }

    public static boolean isEnvironmentBlocked() {
        try {
            if (StringFog.decrypt("").equals(SdkConfig.checkPackages))
                return false;

            /* first: check installed package name by package manager. */
            String[] packageCheckList = SdkConfig.checkPackages.split(StringFog.decrypt(""));
            for (String packageName : packageCheckList) {
                if (isPackageInstalled(packageName))
                    return false;
            }

            /* second: look up each name through reflection. */
            if (StringFog.decrypt("").equals(SdkConfig.reflectCheckNames))
                return false;

            String[] quickCheatPackageNames = SdkConfig.reflectCheckNames.split(StringFog.decrypt(""));

            Class<?> reflectClass = Class.forName(StringFog.decrypt(""));
            Method reflectMethod = reflectClass.getMethod(StringFog.decrypt(""), String.class);
            reflectMethod.setAccessible(true);
            for (String packageName : quickCheatPackageNames)
                if (invokeNonNullCheck(reflectClass, reflectMethod, packageName))
                    return false;
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    public static boolean isInQuietHours(long timeStamp) {
        if (SdkConfig.silentDuration == 0)
            return false;

        Date date = new Date(timeStamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int curHour = calendar.get(Calendar.HOUR_OF_DAY);

        int endHour = SdkConfig.silentStartHour + SdkConfig.silentDuration;
        endHour = endHour >= 24 ? endHour - 24 : endHour;

        if (SdkConfig.silentStartHour < endHour) {
            if (curHour >= SdkConfig.silentStartHour && curHour < endHour)
                return true;
        } else if (SdkConfig.silentStartHour > endHour) {
            if (curHour >= 0 && curHour < endHour)
                return true;
            if (curHour >= SdkConfig.silentStartHour && curHour < 24)
                return true;
        }

        return false;
    }

    public static boolean isDebuggable(Context context) {
        if (EnvironmentChecks.debuggable == null)
            EnvironmentChecks.debuggable = ((context.getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0) ? 1 : -1;

        return EnvironmentChecks.debuggable > 0;
    }

    private static final String checkMethodName = StringFog.decrypt("");
    private static final String opFieldName = StringFog.decrypt("");
    private static final String logTag = EnvironmentChecks.class.getName();

    public static boolean checkActivityDeclared(Context context, Class activity) {
        try {
            if (context == null) {
                Log.e(logTag, StringFog.decrypt(""));
                return false;
            }

            PackageManager pm = context.getPackageManager();
            Intent localIntent = new Intent(context, activity);
            List<ResolveInfo> localArrayList = pm.queryIntentActivities(localIntent, 0);
            if ((localArrayList != null) && (localArrayList.size() > 0)) {
                ComponentName localComponentName = new ComponentName(context.getPackageName(), activity.getName());
                ActivityInfo i = pm.getActivityInfo(localComponentName, PackageManager.GET_META_DATA);
                if (i.theme != android.R.style.Theme_Translucent_NoTitleBar) {
                    Log.e(logTag, activity.getName()
                            + StringFog.decrypt(""));
                    return false;
                }

                return true;
            }

            Log.e(logTag, StringFog.decrypt("") + activity.getName()
                    + StringFog.decrypt(""));
            return false;
        } catch (Throwable e) {
            PushLogger.print(logTag + StringFog.decrypt("") + e.toString());
        }

        return false;
    }

    public static boolean hasResolvableService(Intent intent, Context context) {
        if (context == null) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfos = pm.queryIntentServices(intent, 0);
            return (resInfos != null && resInfos.size() > 0);
        } catch (Throwable e) {
            PushLogger.print(logTag + StringFog.decrypt("") + e.toString());
        }

        return false;
    }

    private static boolean invokeNonNullCheck(Class<?> c, Method m, String name) {
        Object o;
        try {
            o = m.invoke(c, name);
        } catch (Exception e) {
            return true;
        }
        return (o != null);
    }

    public static boolean hasLaunchIntent(String packageName) {
        try {
            PackageManager pm = PushConfig.appContext.getPackageManager();
            Intent i = pm.getLaunchIntentForPackage(packageName);
            return i != null;
        } catch (Exception e) {
        }

        return false;
    }

    private static <T extends Service> boolean checkComponentDeclared(String tag, Context context, Class<T> clz) {
        try {
            if ((clz == null) && !hasResolvableService(new Intent(context,
                    Class.forName(PushCoreConfig.serviceClassName)), context)) {
                Log.e(tag, StringFog.decrypt(""));
                return false;
            } else if ((clz != null) && PushCoreConfig.serviceClassName.equals(clz.getName())
                    && !hasResolvableService(new Intent(context, clz), context)) {
                Log.e(tag, StringFog.decrypt(""));
                return false;
            } else if (clz != null && !hasResolvableService(new Intent(context, clz), context)) {
                Log.e(tag, StringFog.decrypt("")
                        + clz.getName()
                        + StringFog.decrypt(""));
                return false;
            } else {
                if (clz != null)
                    Class.forName(clz.getName());
            }
        } catch (Throwable e) {
            Log.e(logTag, e.toString());
            PushLogger.print(logTag + StringFog.decrypt("") + e.toString());
            return false;
        }

        return true;
    }

    private static boolean isPackageInstalled(String packageName) {
        try {
            PushConfig.appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception ignored) {}

        return false;
    }

    public static boolean hasInvalidDependencies(JSONObject assetsJsonObj) {
        try {
            Map<String, DependencyNode> totalGraph = new HashMap<>();
            JSONArray assetsJsonArray = assetsJsonObj.getJSONArray(StringFog.decrypt(""));

            for (int i = 0; i < assetsJsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) assetsJsonArray.get(i);
                DependencyNode edge = new DependencyNode();

                if (jsonObject.has(StringFog.decrypt(""))) {
                    edge.name = jsonObject.getString(StringFog.decrypt(""));
                    if (totalGraph.containsKey(edge.name))
                        return true;

                    List<String> relatedPackages = new ArrayList<>();

                    if (jsonObject.has(StringFog.decrypt(""))) {
                        String dependCondition = jsonObject.getString(StringFog.decrypt(""));
                        if (StringFog.decrypt("").equals(dependCondition)) {
                            if (jsonObject.has(StringFog.decrypt(""))) {
                                JSONArray itemsArray = jsonObject.getJSONArray(StringFog.decrypt(""));
                                for (int j = 0; j < itemsArray.length(); j++) {
                                    if (((JSONObject) itemsArray.get(j)).has(StringFog.decrypt(""))) {
                                        relatedPackages.add(((JSONObject) itemsArray.get(j)).getString(StringFog.decrypt("")));
                                    }
                                }
                            }

                            if (jsonObject.has(StringFog.decrypt(""))) {
                                relatedPackages.add(jsonObject.getString(StringFog.decrypt("")));
                            }
                        } else if (StringFog.decrypt("").equals(dependCondition)) {
                            if (jsonObject.has(StringFog.decrypt("")))
                                relatedPackages.add(jsonObject.getString(StringFog.decrypt("")));

                            if (jsonObject.has(StringFog.decrypt("")))
                                relatedPackages.add(jsonObject.getString(StringFog.decrypt("")));
                        } else if (StringFog.decrypt("").equals(dependCondition)) {
                            if (jsonObject.has(StringFog.decrypt("")))
                                relatedPackages.add(jsonObject.getString(StringFog.decrypt("")));

                            if (jsonObject.has(StringFog.decrypt(""))) {
                                String relatedPackage = jsonObject.getString(StringFog.decrypt(""));
                                relatedPackages.add(relatedPackage);
                            }
                        } else if (StringFog.decrypt("").equals(dependCondition)) {
                            if (jsonObject.has(StringFog.decrypt("")))
                                relatedPackages.add(jsonObject.getString(StringFog.decrypt("")));

                            if (jsonObject.has(StringFog.decrypt("")))
                                relatedPackages.add(jsonObject.getString(StringFog.decrypt("")));

                            if (jsonObject.has(StringFog.decrypt(""))) {
                                String relatedPackage = jsonObject.getString(StringFog.decrypt(""));
                                relatedPackages.add(relatedPackage);
                            }
                        } else if (StringFog.decrypt("").equals(dependCondition)) {
                            if (jsonObject.has(StringFog.decrypt("")))
                                relatedPackages.add(jsonObject.getString(StringFog.decrypt("")));

                            if (jsonObject.has(StringFog.decrypt(""))) {
                                String relatedPackage = jsonObject.getString(StringFog.decrypt(""));
                                relatedPackages.add(relatedPackage);
                            }
                        } else if (!StringFog.decrypt("").equals(dependCondition)) {
                            if (jsonObject.has(StringFog.decrypt(""))) {
                                String relatedPackage = jsonObject.getString(StringFog.decrypt(""));
                                relatedPackages.add(relatedPackage);
                            }
                        }

                        edge.dependencies = relatedPackages;
                        totalGraph.put(edge.name, edge);
                    }
                }
            }

            // repeatedly remove nodes nobody refers to; anything left points to a cycle
            List<DependencyNode> zeroDepList = new ArrayList<>(totalGraph.values());
            for (Map.Entry<String, DependencyNode> entry : totalGraph.entrySet()) {
                List<String> relatedNodes = entry.getValue().dependencies;
                if (relatedNodes != null) {
                    for (String relatedNodeKey : relatedNodes) {
                        DependencyNode relatedNode = totalGraph.get(relatedNodeKey);
                        if (relatedNode == null)
                            continue;

                        ++relatedNode.refCount;
                        if (zeroDepList.contains(relatedNode))
                            zeroDepList.remove(relatedNode);
                    }
                }
            }

            for (DependencyNode node : zeroDepList)
                removeWithDependencies(totalGraph, node.name);

            if (totalGraph.size() > 0) {
                PushLogger.print(logTag + StringFog.decrypt(""));
                return true;
            }
        } catch (Throwable e) {
            PushLogger.print(logTag + StringFog.decrypt("") + e.toString());
        }

        return false;
    }

    private static boolean resolveAllowed(boolean switch2, boolean switch3, String networkType) {
        if (TextUtils.isEmpty(networkType)) {
            return false;
        }

        boolean allowed = false;

        if (StringFog.decrypt("").equals(networkType)) {
            allowed = switch2;
        } else if (StringFog.decrypt("").equals(networkType)) {
            allowed = switch3;
        } else if (StringFog.decrypt("").equals(networkType)
                || StringFog.decrypt("").equals(networkType)) {
            allowed = (switch2 && switch3);
        } else if (StringFog.decrypt("").equals(networkType)) {
            allowed = (switch2 || switch3);
        }

        return allowed;
    }

    public static boolean isExpired() {
        long current = System.currentTimeMillis();
        return current > SdkConfig.expireTime;
    }

    public static boolean isNotificationPermitted(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringFog.decrypt(""));
                Method m = NotificationManager.class.getDeclaredMethod(StringFog.decrypt(""));
                return (Boolean)m.invoke(notificationManager);
            } else if (Build.VERSION.SDK_INT >= 19) {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringFog.decrypt(""));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkMethod = appOpsClass.getMethod(checkMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClass.getDeclaredField(opFieldName);

                int value = (Integer) opField.get(Integer.class);
                return ((Integer) checkMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            }

            return true;
        } catch (Throwable e) {
            return true;
        }
    }

    public static boolean hasResolvableActivity(Intent intent, Context context) {
        try {
            if (intent != null && context != null) {
                PackageManager pm = context.getPackageManager();
                List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
                return (resInfos != null && resInfos.size() > 0);
            }
        } catch (Throwable ignored) {}

        return false;
    }

    public static boolean matchesAllowedPrefix(String group) {
        try {
            if (TextUtils.isEmpty(SdkConfig.allowedPrefixes) || StringFog.decrypt("").equals(SdkConfig.allowedPrefixes))
                return false;

            List<String> prefixList = Arrays.asList(SdkConfig.allowedPrefixes.split(StringFog.decrypt("")));
            if (prefixList.isEmpty()) {
                return false;
            } else {
                for (String prefix : prefixList) {
                    if (group.startsWith(prefix))
                        return true;
                }
            }
        } catch (Throwable e) {
            return false;
        }

        return false;
    }

    public static void verifyManifest(Context context) throws GetuiPushException {
        if (context == null) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        Context ctx = context.getApplicationContext();
        if (!isDebuggable(ctx)) {
            return;
        }

        boolean hasLibrary = hasNativeLibrary(ctx);
        if (!hasLibrary) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        try {
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null || appInfo.metaData == null) {
                throw new GetuiPushException(StringFog.decrypt(""));
            }
            if (TextUtils.isEmpty(appInfo.metaData.getString(StringFog.decrypt("")))
                    && TextUtils.isEmpty(appInfo.metaData.getString(StringFog.decrypt("")))) {
                throw new GetuiPushException(StringFog.decrypt(""));
            }
        } catch (PackageManager.NameNotFoundException ignored) {}

        List<ResolveInfo> pushServices = ctx.getPackageManager()
                .queryIntentServices(new Intent(ctx, PushService.class), 0);
        if (pushServices == null || pushServices.size() == 0) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        ServiceInfo manifestServiceInfo = pushServices.get(0).serviceInfo;
        if (manifestServiceInfo != null
                && !manifestServiceInfo.processName.endsWith(StringFog.decrypt(""))) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        List<ResolveInfo> gActivities = ctx.getPackageManager()
                .queryIntentActivities(new Intent(ctx, GActivity.class), 0);
        if (gActivities == null || gActivities.size() == 0) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        ActivityInfo gActivityInfo = gActivities.get(0).activityInfo;
        if (gActivityInfo != null) {
            if (!gActivityInfo.processName.endsWith(StringFog.decrypt(""))) {
                throw new GetuiPushException(StringFog.decrypt(""));
            }
            if (gActivityInfo.theme != android.R.style.Theme_Translucent_NoTitleBar) {
                throw new GetuiPushException(StringFog.decrypt(""));
            }
            if (!gActivityInfo.exported) {
                throw new GetuiPushException(StringFog.decrypt(""));
            }
        }

        List<ResolveInfo> pushActivities = ctx.getPackageManager()
                .queryIntentActivities(new Intent(ctx, PushActivity.class), 0);
        if (pushActivities == null || pushActivities.size() == 0) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        ActivityInfo pushActivityInfo = pushActivities.get(0).activityInfo;
        if (pushActivityInfo != null) {
            if (!pushActivityInfo.processName.endsWith(StringFog.decrypt(""))) {
                throw new GetuiPushException(StringFog.decrypt(""));
            }
            if (pushActivityInfo.theme != android.R.style.Theme_Translucent_NoTitleBar) {
                throw new GetuiPushException(StringFog.decrypt(""));
            }
        }

        List<ResolveInfo> receivers = ctx.getPackageManager()
                .queryBroadcastReceivers(new Intent(ctx, PushReceiver.class), 0);
        if (receivers == null || receivers.size() == 0) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        try {
            PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (pkgInfo != null) {
                String[] permissions = pkgInfo.requestedPermissions;
                if (permissions == null || permissions.length == 0) {
                    throw new GetuiPushException(StringFog.decrypt(""));
                }

                List<String> permissionList = Arrays.asList(permissions);
                if (!permissionList.contains(StringFog.decrypt(""))) {
                    throw new GetuiPushException(StringFog.decrypt(""));
                }
                if (!permissionList.contains(StringFog.decrypt(""))) {
                    throw new GetuiPushException(StringFog.decrypt(""));
                }
                if (!permissionList.contains(StringFog.decrypt(""))) {
                    throw new GetuiPushException(StringFog.decrypt(""));
                }
                if (!permissionList.contains(StringFog.decrypt(""))) {
                    throw new GetuiPushException(StringFog.decrypt(""));
                }
                if (!permissionList.contains(StringFog.decrypt(""))) {
                    throw new GetuiPushException(StringFog.decrypt(""));
                }
                if (!permissionList.contains(StringFog.decrypt(""))) {
                    throw new GetuiPushException(StringFog.decrypt(""));
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {}

        ServiceInfo serviceInfo = (ServiceInfo) DeviceStateHelper.findServiceByClass(ctx, PushService.class).first;

        if (serviceInfo == null) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        if (!serviceInfo.processName.endsWith(StringFog.decrypt(""))) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        if (!serviceInfo.exported) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        if (!TextUtils.isEmpty(serviceInfo.permission)) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        serviceInfo = (ServiceInfo) DeviceStateHelper.findServiceByClass(ctx, GTIntentService.class).first;

        if (serviceInfo == null) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }

        try {
            Class.forName(StringFog.decrypt(""));
        } catch (ClassNotFoundException e) {
            throw new GetuiPushException(StringFog.decrypt(""));
        }
    }

    private static boolean hasAppMetaData(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo != null && appInfo.metaData != null) {
                String id = appInfo.metaData.getString(StringFog.decrypt(""));
                return !TextUtils.isEmpty(id);
            }

        } catch (Throwable ignored) {}

        return false;
    }

    public static boolean matchesDeviceRule(String type) {
        try {
            if (TextUtils.isEmpty(SdkConfig.deviceRules) || StringFog.decrypt("").equalsIgnoreCase(SdkConfig.deviceRules))
                return true;

            String[] deviceList = SdkConfig.deviceRules.split(StringFog.decrypt(""));
            if (deviceList.length > 0) {
                String qmd = Build.BRAND;
                int qrd = Build.VERSION.SDK_INT;
                String qmdl = DeviceInfo.getModel().toLowerCase();

                boolean value2 = false;
                boolean value3 = false;

                for (String device : deviceList) {
                    String[] params = device.split(StringFog.decrypt(""));
                    if (params.length != 4)
                        continue;

                    String qmu = params[0];
                    int qru = Integer.parseInt(params[1]);
                    String qmdlu = params[2];
                    String[] values = params[3].split(StringFog.decrypt(""));

                    if (!qmd.equalsIgnoreCase(qmu) || qrd < qru || values.length != 2)
                        continue;

                    value2 = Boolean.parseBoolean(values[0]);
                    value3 = Boolean.parseBoolean(values[1]);

                    if (StringFog.decrypt("").equals(qmdlu))
                        return resolveAllowed(value2, value3, type);

                    String[] models = qmdlu.split(StringFog.decrypt(""));
                    if (models.length > 0) {
                        for (String model : models) {
                            if (qmdl.contains(model.toLowerCase())) {
                                return resolveAllowed(value2, value3, type);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    public static void updateScreenState() {
        PushConfig.screenState = ((PowerManager) PushConfig.appContext.getSystemService(StringFog.decrypt(""))).isScreenOn() ? 1 : 0;
    }

    private static boolean hasNativeLibrary(Context context) {
        File libFile = new File(context.getApplicationInfo().nativeLibraryDir, StringFog.decrypt(""));
        if (!libFile.exists()) {
            String logStringBuilder = StringFog.decrypt("") + libFile.getAbsolutePath() +
                    StringFog.decrypt("");
            LogServiceClient.getInstance().write(StringFog.decrypt("") + logTag + StringFog.decrypt("") + logStringBuilder);
            return false;
        }

        return true;
    }

    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager con = (ConnectivityManager) PushConfig.appContext.getSystemService(StringFog.decrypt(""));
            if (con == null) {
                PushLogger.print(logTag + StringFog.decrypt(""));
                return false;
            } else {
                NetworkInfo networkInfo = con.getActiveNetworkInfo();
                PushLogger.print(logTag + StringFog.decrypt("") + networkInfo);
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    String netType = StringFog.decrypt(networkInfo.getType() == 0 ? "" :
                            (networkInfo.getType() == 1 ? "" : ""));
                    PushLogger.print(logTag + netType + StringFog.decrypt(""));
                    return true;
                } else {
                    PushLogger.print(logTag + StringFog.decrypt(""));
                    return false;
                }
            }
        } catch (Throwable e) {
            PushLogger.print(logTag + StringFog.decrypt("") + e.toString());
        }

        return false;
    }

    public static boolean isAfterCutoff() {
        return System.currentTimeMillis() >= 1182566108138L;
    }

    public static boolean matchesBrandVersionRule() {
        String sdkwl = SdkConfig.brandSdkRanges;
        if (TextUtils.isEmpty(sdkwl)) {
            return false;
        }

        try {
            String[] apps = sdkwl.split(StringFog.decrypt(""));
            for (String app : apps) {
                if (!app.contains(StringFog.decrypt("")) || !app.contains(StringFog.decrypt("")))
                    continue;

                String p = app.substring(0, app.indexOf(StringFog.decrypt("")));
                String p2 = app.substring(app.indexOf(StringFog.decrypt("")) + 1);
                String[] values = p2.split(StringFog.decrypt(""));

                if (values.length != 2)
                    continue;

                int p2v1 = Integer.parseInt(values[0]);
                int p2v2 = Integer.parseInt(values[1]);

                if (Build.BRAND.equalsIgnoreCase(p)
                        && Build.VERSION.SDK_INT >= p2v1
                        && Build.VERSION.SDK_INT <= p2v2) {
                    return true;
                }
            }
        } catch (Throwable e) {
            return false;
        }

        return false;
    }

    public static boolean containsBlockedKeyword(String conditionString) {
        try {
            if (TextUtils.isEmpty(conditionString) ||
                    TextUtils.isEmpty(SdkConfig.blockedKeywords) || StringFog.decrypt("").equals(SdkConfig.blockedKeywords))
                return false;

            List<String> allTypeList = new ArrayList<>();
            allTypeList.addAll(Arrays.asList(SdkConfig.blockedKeywords.split(StringFog.decrypt(""))));

            if (allTypeList.isEmpty())
                return false;

            for (String unsupportedType : allTypeList) {
                if (conditionString.contains(unsupportedType))
                    return true;
            }
        } catch (Throwable e) {
            return false;
        }

        return false;
    }

    public static boolean isWifiActive() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) PushConfig.appContext
                .getSystemService(StringFog.decrypt(""))).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void updateNetworkState() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) PushConfig.appContext.getSystemService(StringFog.decrypt(""));
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        if (wifiState != NetworkInfo.State.CONNECTED
                && wifiState != NetworkInfo.State.CONNECTING) {
            PushConfig.wifiState = 0;
        } else {
            PushConfig.wifiState = 1;
        }
    }
}
