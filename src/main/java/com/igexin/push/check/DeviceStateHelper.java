package com.igexin.push.check;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.PushConfig;
import com.igexin.util.log.remote.LogServiceClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 设备特征采集等
 */
public final class DeviceStateHelper {

	private static PackageInfo packageInfo;

	public static Pair<ServiceInfo, Class> findServiceByClass(Context context, Class clsz) {
		try {
			if (DeviceStateHelper.packageInfo == null) {
				packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1 << 2);
			}
			if (packageInfo.services != null && packageInfo.services.length > 0) {
				for (ServiceInfo info : packageInfo.services) {
					try {
						Class cls = Class.forName(info.name);
						if (cls != clsz) {
							// 最多向上查找5层父类
							boolean isEqual = false;
							int maxAncestorDepth = 5;
							Class pcls = cls;
							while (pcls != null && maxAncestorDepth > 0
									&& !(isEqual = pcls == clsz)
									&& pcls.getSuperclass() != null) {
								pcls = pcls.getSuperclass();
								maxAncestorDepth--;
							}
							if (isEqual) {
								return Pair.create(info, cls);
							}
						}
					} catch (Throwable ignore) {
					}
				}
			}

		} catch (Throwable e) {
			LogServiceClient.getInstance().write(StringFog.decrypt("") + e.toString());
		}
		return Pair.create(null, null);
	}

	private static String getLauncherActivityName(Context context) {
		try {
			Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(launchIntent, 0);
			if (activities != null && activities.size() > 0) {
				ResolveInfo info = activities.get(0);
				return info.activityInfo.name;
			}
		} catch (Throwable e) {
		}
		return "";
	}
	private static final String firstCommandArg = StringFog.decrypt("");
	private static final String secondCommandArg = StringFog.decrypt("");
	private static String execAndReadLine(String arg){
		BufferedReader br = null;
		try {
			Process p = Runtime.getRuntime().exec(StringFog.decrypt("")+arg);
			br = new BufferedReader(
					new InputStreamReader(p.getInputStream()), 1024);
			return br.readLine();
		} catch (Exception e) {
			return null;
		}finally{
			if(br != null){
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		}
	}
	private static volatile Boolean cachedDeviceState = null;
	public static boolean checkDeviceState(){
		boolean result = false;
		try {
			if (cachedDeviceState != null) {
				return cachedDeviceState.booleanValue();
			}
			String r1 = execAndReadLine(firstCommandArg);
			String r2 = execAndReadLine(secondCommandArg);
			String osType = PushConfig.deviceType;
			result = StringFog.decrypt("").equalsIgnoreCase(osType)
					|| !TextUtils.isEmpty(r1)
					|| !TextUtils.isEmpty(r2);
			cachedDeviceState = result;
		} catch (Throwable ignore) {
		}
		return result;
	}

	public static synchronized boolean updateCounter(int count, boolean assign) {
		try {
			if (PushConfig.appContext != null) {
				String osType = PushConfig.deviceType;
				if (StringFog.decrypt("").equalsIgnoreCase(osType)
						|| StringFog.decrypt("").equalsIgnoreCase(osType)) {
					int stored = (Integer) PrefsStore.get(PushConfig.appContext, StringFog.decrypt(""), 0);
					int c = assign ? count : count + stored;
					PrefsStore.put(PushConfig.appContext, StringFog.decrypt(""), c);
					Bundle bundle = new Bundle();
					bundle.putString(StringFog.decrypt(""), PushConfig.appPackageName);
					bundle.putString(StringFog.decrypt(""), getLauncherActivityName(PushConfig.appContext));
					bundle.putInt(StringFog.decrypt(""), c);
					PushConfig.appContext.getContentResolver().call(Uri.parse(StringFog.decrypt("")),
							StringFog.decrypt(""), null,
							bundle);
					return true;
				}
			}
		} catch (Throwable ignore) {
		}
		return false;
	}

	public static boolean anyEmpty(String... args) {
		for (int i = 0; i < args.length; i++) {
			if (TextUtils.isEmpty(args[i])) {
				return true;
			}
		}
		return false;
	}

}
