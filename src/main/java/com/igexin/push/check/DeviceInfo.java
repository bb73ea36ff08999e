package com.igexin.push.check;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.dim.AllowSysCall;
import com.getui.gtc.dim.DimManager;
import com.getui.gtc.dim.DimRequest;
import com.igexin.push.config.PushConfig;
import com.igexin.push.core.CoreState;
import com.igexin.push.core.db.ConfigStore;
import com.igexin.push.core.db.ConfigStore$22;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.TaskExecutor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceInfo {

	public static final String TAG = StringFog.decrypt("");

	public static int getTargetSdkVersion(Context context) {
		try {
			return context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0)
					.applicationInfo.targetSdkVersion;
		} catch (Exception e) {
			return 0;
		}
	}

	private static String getBrand() {
		return Build.BRAND;
	}

	static String getModel() {
		return Build.MODEL;
	}

	private static String execShell(String cmd, String defaultValue) {
		final StringBuilder execShellPrefix = new StringBuilder(StringFog.decrypt("")).append(" ");
		execShellPrefix.append(cmd);
		String line = "";
		String result = "";
		try {
			java.lang.Process p = Runtime.getRuntime().exec(execShellPrefix.toString());
			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			while ((line = br.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			result = defaultValue;
		}
		return result;
	}

	private static boolean isAndroidQOrLater() {
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
	}
	public static List<PackageInfo> getInstalledPackages() {
		List<PackageInfo> packageInfoList = null;
		try {
			packageInfoList = (List<PackageInfo>) DimManager.getInstance().get(
					new DimRequest.Builder().key(ConstantStrings.PathConstants.pathIU)
							.ramCacheValidTime(0)
							.storageCacheValidTime(0)
							.allowSysCall(AllowSysCall.ALL_ALLOW).build()
			);
		} catch (Exception igonred) {
		}

		final boolean hasPackages = packageInfoList != null && packageInfoList.size() != 0;
		if (hasPackages) {
			PushLogger.log(StringFog.decrypt(""));
		} else {
			try {
				switch (PushConfig.installedPackagesMode) {
					case 0:
						PushLogger.log(StringFog.decrypt(""));
						break;
					case 2:
						PushLogger.log(StringFog.decrypt(""));
						packageInfoList = (List<PackageInfo>) DimManager.getInstance().get(
								new DimRequest.Builder().key(ConstantStrings.PathConstants.pathHU)
										.ramCacheValidTime(0)
										.storageCacheValidTime(0)
										.allowSysCall(AllowSysCall.ALL_ALLOW).build()
						);
						break;
					case 4:
						PushLogger.log(StringFog.decrypt(""));
						packageInfoList = (List<PackageInfo>) DimManager.getInstance().get(
								new DimRequest.Builder().key(ConstantStrings.PathConstants.pathJU)
										.ramCacheValidTime(0)
										.storageCacheValidTime(0)
										.allowSysCall(AllowSysCall.ALL_ALLOW).build()
						);
						break;
					default:
						PushLogger.log(StringFog.decrypt(""));
				}
			} catch (Exception ignored) {
			}
		}
		return packageInfoList == null ? Collections.emptyList() : packageInfoList;
	}


	public static Pair<String, String> getWifiSsidAndBssid() {
		try {
			WifiInfo wifiInfo = DimManager.getInstance().get(
					ConstantStrings.PathConstants.pathDU);
			return Pair.create(wifiInfo.getSSID(), wifiInfo.getBSSID());
		} catch (Exception igonred) {
			return null;
		}
	}

	public static String getStringForJ() {
		try {
			final DimRequest request = new DimRequest.Builder()
					.key(ConstantStrings.PathConstants.pathJ)
					.useExpiredCacheForReserve(true)
					.build();
			return DimManager.getInstance().get(
					request);
		} catch (Exception igonred) {
			return null;
		}
	}

	public static String getStringForF() {
		try {
			final DimRequest request = new DimRequest.Builder()
					.key(ConstantStrings.PathConstants.pathF)
					.useExpiredCacheForReserve(true)
					.build();
			return DimManager.getInstance().get(
					request);
		} catch (Exception igonred) {
			return null;
		}
	}


	public static String getStringForB() {
		try {
			final DimRequest request = new DimRequest.Builder()
					.key(ConstantStrings.PathConstants.pathB)
					.useExpiredCacheForReserve(true)
					.build();

			return DimManager.getInstance().get(
					request);
		} catch (Exception igonred) {
			return null;
		}
	}


	public static String getStringForE() {
		try {
			return DimManager.getInstance().get(
					ConstantStrings.PathConstants.pathE);
		} catch (Exception igonred) {
			return null;
		}
	}

	public static String getStringForQ() {
		try {
			return DimManager.getInstance().get(
					ConstantStrings.PathConstants.pathQ);
		} catch (Exception igonred) {
			return null;
		}
	}

	public static String getStringForR() {
		try {
			return DimManager.getInstance().get(
					ConstantStrings.PathConstants.pathR);
		} catch (Exception igonred) {
			return null;
		}
	}

	public static List<ScanResult> getScanResults() {
		try {
			return DimManager.getInstance().get(
					ConstantStrings.PathConstants.pathEU);
		} catch (Exception igonred) {
			return null;
		}
	}

	public static String getCpuAbi() {
		String abi = "";
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				abi = Build.CPU_ABI;
			} else {
				abi = Build.SUPPORTED_ABIS[0];
			}
		} catch (Throwable e) {
		}
		return abi;
	}

	private static String cachedBrand;

	public static String getNormalizedBrand() {
		if (!TextUtils.isEmpty(cachedBrand)) {
			return cachedBrand;
		}
		try {
			final String systemBrand = getBrand();
			if (TextUtils.isEmpty(systemBrand)) return "";
			final String normalizedBrand = systemBrand.toLowerCase();

			final Map<String, String> cmdMap = new HashMap<String, String>();
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
			cmdMap.put(StringFog.decrypt(""), StringFog.decrypt(""));

			if (cmdMap.containsKey(normalizedBrand)) {
				cachedBrand = execShell(cmdMap.get(normalizedBrand), "");
				return cachedBrand;
			}
		} catch (Throwable ignored) {
		}
		return "";
	}

	public static boolean isBrandInList() {
		try {
			final String whiteList = PushConfig.brandList.toUpperCase();
			final String brand = Build.BRAND.toUpperCase();
			return Arrays.asList(whiteList.split(StringFog.decrypt(""))).contains(brand);
		} catch (Exception e) {
			PushLogger.log(new StringBuilder(StringFog.decrypt("")).append(PushConfig.brandList).append(StringFog.decrypt("")).append(e.toString()).toString());
		}

		return false;
	}

	public static String refreshBrandCache() {
		String manufacturer = null;
		try {
			manufacturer = DimManager.getInstance().get(
					new DimRequest.Builder().key(ConstantStrings.PathConstants.pathL)
							.ramCacheValidTime(0)
							.storageCacheValidTime(0)
							.allowSysCall(AllowSysCall.ALL_ALLOW)
							.build()
			);
		} catch (Exception igonred) {
		}
		if (!TextUtils.isEmpty(manufacturer)) {
			String oldBrand = CoreState.manufacturer;
			if (!manufacturer.equals(oldBrand)) {
				// Remember the changed value and hand the update to the task executor
				ConfigStore configStore = ConfigStore.getInstance();
				CoreState.manufacturer = manufacturer;
				TaskExecutor.getInstance().execute(new ConfigStore$22(configStore, manufacturer), false, true);
			}
		}
		return manufacturer;
	}

	// Device ids no longer readable by apps: the Android id stands in for them; no SIM id.
	private static String androidId() {
		Context context = com.igexin.base.util.InvokeUtil.findAppContext();
		return context == null ? null : android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceId() {
		return androidId();
	}

	public static String getHardwareId() {
		return androidId();
	}

	public static String getDeviceKey() {
		return androidId();
	}

	public static String getSubscriberId() {
		return "";
	}

	public static String getAppName(Context context) {
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	// Neither alarms nor answer timeouts are switched off on any device here.
	public static boolean isBlocked() {
		return false;
	}

	public static boolean isRestricted() {
		return false;
	}
}
