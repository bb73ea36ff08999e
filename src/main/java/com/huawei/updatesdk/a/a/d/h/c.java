package com.huawei.updatesdk.a.a.d.h;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.taltevo.android.app.StringFog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class c {

	private static c d = new c();
	private int a = 0;
	private int b = 0;
	public static final String c = a(StringFog.decrypt(""), "");

	private static String e = null;

	public static List<String> a(List<String> features, String[] excludes) {
		List<String> list = new ArrayList<String>();
		for (String item : features) {
			if (a(item, excludes) == false) {
				list.add(item);
			}
		}
		return list;
	}

	static boolean a(String item, String[] excludes) {
		boolean startWith = false;
		int containExclude = 0;
		int matchExactExclude = 0;

		for (String exclude : excludes) {
			if (exclude.startsWith(StringFog.decrypt(""))) {
				startWith = true;
			} else if (!exclude.contains(StringFog.decrypt(""))) {
				++containExclude;
			}

			if (exclude.endsWith(StringFog.decrypt("") + item)) {
				++matchExactExclude;
			}
		}

		boolean isExclusive = matchExactExclude == (int) (startWith ? 1 : 0) + containExclude;
		return isExclusive;
	}

	public static String b(Context context, String pkgName) {
		String ver = a(context, pkgName);
		int subNum = 3;
		int i = 0;
		for (; i < ver.length() && subNum > 0; ++i) {
			if (ver.charAt(i) == '.') {
				--subNum;
			}
		}

		// 只保留版本号的前三段
		if (subNum == 0) {
			ver = ver.substring(0, i - 1);
		}

		return ver;
	}

	public static int a(String attr, int defValue) {
		int value = defValue;
		try {
			String HW_SYSTEMPROPER_SOURCE = StringFog.decrypt("");
			Class<?> proClz = Class.forName(HW_SYSTEMPROPER_SOURCE);
			Method getDefaultIntMethod = proClz.getMethod(StringFog.decrypt(""), String.class, int.class);
			value = (int) getDefaultIntMethod.invoke(null, attr, defValue);

		} catch (Throwable ex) {
			com.huawei.updatesdk.a.a.c.a.a.a.a(
					StringFog.decrypt(""),
					StringFog.decrypt(
							""), ex);
		}

		return value;
	}

	static String a(Context context) {
		if (e == null) {
			List<String> itemList = b(context);
			e = com.huawei.updatesdk.a.a.d.e.a(itemList, StringFog.decrypt(""));
		}

		return e;
	}

	public static String a(String attr, String defValue) {
		String value = defValue;
		try {
			String HW_SYSTEMPROPER_SOURCE = StringFog.decrypt("");
			Class<?> proClz = Class.forName(HW_SYSTEMPROPER_SOURCE);
			Method getMethod = proClz.getMethod(StringFog.decrypt(""), String.class,
					String.class);
			value = (String) getMethod.invoke(null, attr, defValue);
		} catch (Throwable ex) {
			com.huawei.updatesdk.a.a.c.a.a.a.a(
					StringFog.decrypt(""),
					StringFog.decrypt(
							""), ex);
		}
		return value;
	}

	public static String a(Context context, String packageName) {
		String value = "";
		try {
			value += context.getPackageManager()
					.getPackageInfo(packageName, 16).versionName;
		} catch (Exception e) {
			value = "";
		}
		return value;
	}

	/**
	 * 获取系统可用特性的名称列表
	 *
	 * @param context
	 * @return
	 */
	private static List<String> b(Context context) {
		List<String> list = new ArrayList<String>();
		PackageManager packageManager = context.getPackageManager();
		FeatureInfo[] features = packageManager.getSystemAvailableFeatures();

		if (features != null) {
			for (FeatureInfo feature : features) {
				if (feature.name != null) {
					String system = com.huawei.updatesdk.a.a.d.c.a(feature.name);
					list.add(system);
				}
			}
		}
		return list;
	}

	private static DisplayMetrics c(Context context) {
		Object service = context
				.getSystemService(StringFog.decrypt(""));
		WindowManager windowManager = (service instanceof WindowManager) ? (WindowManager) service
				: null;
		if (windowManager == null) {
			return null;
		}
		Display display = windowManager.getDefaultDisplay();
		if (display == null) {
			return null;
		}
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return metrics;
	}

	/**
	 * 兼容方式获取版本标签
	 * 
	 * @return 版本标签
	 */
	public static String c() {
		String HW_BUILD = StringFog.decrypt("");
		String result = null;
		try {
			Class<?> buildClazz = Class.forName(HW_BUILD);
			Field displayField = buildClazz.getField(StringFog.decrypt(""));
			Object tempResult = displayField.get(null);
			if (tempResult != null) {
				result = tempResult.toString();
			}
		} catch (IllegalAccessException e) {
			// nothing to do
		} catch (NoSuchFieldException e) {
			// nothing to do
		} catch (ClassNotFoundException e) {
			// nothing to do
		} catch (Throwable e) {
			// nothing to do
		}

		if (result == null) {
			result = Build.DISPLAY;
		}

		return result;
	}

	public static c d() {
		return d;
	}

	/**
	 * 获取终端支持的语言
	 * 
	 * @param context
	 *            ：上下文
	 * @return 返回终端支持的语言
	 */
	public static List<String> d(Context context) {
		List<String> languageList = new ArrayList<String>();
		int sdk = Build.VERSION.SDK_INT;
		Configuration cfg = context.getResources().getConfiguration();
		if (sdk >= 24) {
			LocaleList localeService = cfg.getLocales();
			for (int index = 0; index < localeService.size(); index++) {
				String language = localeService.get(index).getLanguage();
				if (!TextUtils.isEmpty(language) && !languageList.contains(language)) {
					languageList.add(language);
				}
			}
		} else {
			languageList.add(cfg.locale.getLanguage());
		}

		return languageList;
	}

	public static String e() {
		Locale curLocale = Locale.getDefault();
		String language = curLocale.getLanguage();
		String country = curLocale.getCountry();
		String script = null;
		String variant = curLocale.getVariant();
		if (Build.VERSION.SDK_INT >= 21) {
			script = curLocale.getScript();
		}

		boolean isScriptAndVariantEmpty = TextUtils.isEmpty(script) && TextUtils.isEmpty(variant);
		return isScriptAndVariantEmpty ? language + StringFog.decrypt("") + country : language
				+ StringFog.decrypt("") + script + StringFog.decrypt("") + country + StringFog.decrypt("") + variant;
	}

	/**
	 * 获取终端的分辨率
	 * 
	 * @param context
	 *            ：上下文
	 * @return ：终端的分辨率
	 */
	public static String e(Context context) {
		String resolution = "";
		DisplayMetrics dm = c(context);
		if (dm != null) {
			String width = String.valueOf(dm.widthPixels);
			String height = String.valueOf(dm.heightPixels);
			resolution = width + StringFog.decrypt("") + height;
		}
		return resolution;
	}

	/**
	 * 获取终端的分辨密度
	 * 
	 * @param context
	 *            ：上下文
	 * @return ：终端的分辨率密度
	 */
	public static String f(Context context) {
		String ret = "";
		DisplayMetrics dm = c(context);
		if (null != dm) {
			ret = String.valueOf(dm.densityDpi);
		}

		return ret;
	}

	/**
	 * 获取当前设备的CPU架构。
	 * 
	 * @return String[]获取当前设备的CPU型号
	 */
	public static String[] f() {

		String[] supportedAbis;
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 21) {
			supportedAbis = Build.SUPPORTED_ABIS;
			if (supportedAbis == null) {
				supportedAbis = new String[0];
			}
		} else {
			supportedAbis = new String[] { Build.CPU_ABI };
		}

		return supportedAbis;
	}

	/**
	 * 获取EMUI类型
	 * 
	 * @return int ：EMUI的类型
	 */

	public static int g() {
		String version = "";
		int emuiType = 1;
		version = a(StringFog.decrypt(""), "");
		if (version.contains(StringFog.decrypt(""))) {
			emuiType = 2;
		}

		return emuiType;
	}

	/**
	 * 返回App版本号：代码中的版本号
	 */
	public static int g(Context context) {
		int versionCode = -1;
		try {
			String temp = "" + context.getPackageManager().getPackageInfo(
					context.getPackageName(), 16).versionCode;
			versionCode = Integer.parseInt(temp);
		} catch (Exception e) {
			versionCode = 1;
		}

		return versionCode;
	}

	public static String h() {
		String language = StringFog.decrypt("");
		String country = StringFog.decrypt("");
		String script = "";
		Locale locale = Locale.getDefault();
		if (locale != null) {
			language = locale.getLanguage();
			if (Build.VERSION.SDK_INT >= 21) {
				script = locale.getScript();
			}
			country = locale.getCountry();
		}

		return TextUtils.isEmpty(script) ? language + StringFog.decrypt("")
				+ country : language + StringFog.decrypt("") + script + StringFog.decrypt("")
				+ country;
	}

	public static String h(Context context) {
		String versionName = null;
		try {
			versionName = "" + context.getPackageManager().getPackageInfo(
					context.getPackageName(), 16).versionName;
		} catch (Exception e) {
			versionName = null;
		}
		return versionName;
	}

	public static boolean i() {
		int versionCode = com.huawei.updatesdk.b.h.a.d().a();
		if (versionCode > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否系统应用
	 * 
	 * @param context
	 *            :上下文环境
	 * @return :true是系统应用、false不是系统应用
	 */
	public static boolean i(Context context) {
		int flag = 0;
		PackageManager manager = context.getPackageManager();
		try {
			manager.getPackageInfo(StringFog.decrypt(""),
					16);
			manager.getPackageInfo(StringFog.decrypt(""),
					16);

			PackageInfo packageInfo = manager.getPackageInfo(
					StringFog.decrypt(""),
					16);
			flag = packageInfo.applicationInfo.flags;
		} catch (Exception e) {
			com.huawei.updatesdk.a.a.c.a.a.a.d(StringFog.decrypt(""), e.getMessage());
			return false;
		}

		if ((flag & ApplicationInfo.FLAG_SYSTEM) != 0) {
			return true;
		}

		return false;
	}

	private c() {
		int huawei = a(StringFog.decrypt(""), 0);
		if (huawei == 1) {
			a = 1;
		}
		b = a(StringFog.decrypt(""), 0);
	}

	public int a() {
		return a;
	}

	public void a(Window window) {
		if (com.huawei.updatesdk.b.h.a.d().a() < 21 || window == null) {
			return;
		}

		WindowManager.LayoutParams params = window.getAttributes();
		try {
			Class<?> clazz = Class
					.forName(StringFog.decrypt(""));
			Object obj = clazz.getConstructor(WindowManager.LayoutParams.class).newInstance(
					params);
			Method method = clazz.getMethod(StringFog.decrypt(""), int.class);
			method.invoke(obj, 1);
		} catch (Throwable ex) {
			com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
					StringFog.decrypt(""));
		}
	}

	public int b() {
		return b;
	}
}
