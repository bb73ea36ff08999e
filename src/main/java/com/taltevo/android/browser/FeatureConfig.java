package com.taltevo.android.browser;

import android.content.Context;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.features.Common;
import com.taltevo.android.browser.jssdk.BasicApi;
import com.taltevo.android.browser.jssdk.BluetoothApi;
import com.taltevo.android.browser.jssdk.DeviceApi;
import com.taltevo.android.browser.jssdk.FileApi;
import com.taltevo.android.browser.jssdk.GroupApi;
import com.taltevo.android.browser.jssdk.IDataApi;
import com.taltevo.android.browser.jssdk.ImageApi;
import com.taltevo.android.browser.jssdk.InternalApi;
import com.taltevo.android.browser.jssdk.LauncherAppApi;
import com.taltevo.android.browser.jssdk.LocationApi;
import com.taltevo.android.browser.jssdk.LogApi;
import com.taltevo.android.browser.jssdk.LogonApi;
import com.taltevo.android.browser.jssdk.MediaApi;
import com.taltevo.android.browser.jssdk.MessageApi;
import com.taltevo.android.browser.jssdk.PaymentApi;
import com.taltevo.android.browser.jssdk.PrinterApi;
import com.taltevo.android.browser.jssdk.ScanApi;
import com.taltevo.android.browser.jssdk.ShareApi;
import com.taltevo.android.browser.jssdk.SmartCardApi;
import com.taltevo.android.browser.jssdk.SystemApi;
import com.taltevo.android.browser.jssdk.TrackApi;
import com.taltevo.android.browser.jssdk.UserApi;
import com.taltevo.android.browser.jssdk.WebViewApi;
import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.support.json.JSONArray;

import java.util.Hashtable;
import java.util.Map;

public class FeatureConfig {
	private static Hashtable<String, Class<? extends Feature>> sClassMap = new Hashtable<String, Class<? extends Feature>>();

	static {

		sClassMap.put(StringFog.decrypt(""), Common.class);
		sClassMap.put(StringFog.decrypt(""), BasicApi.class);
		sClassMap.put(StringFog.decrypt(""), DeviceApi.class);
		sClassMap.put(StringFog.decrypt(""), ImageApi.class);
		sClassMap.put(StringFog.decrypt(""), LocationApi.class);
		sClassMap.put(StringFog.decrypt(""), MessageApi.class);
		sClassMap.put(StringFog.decrypt(""), PaymentApi.class);
		sClassMap.put(StringFog.decrypt(""), PrinterApi.class);// 打印
		sClassMap.put(StringFog.decrypt(""), ScanApi.class);
		sClassMap.put(StringFog.decrypt(""), UserApi.class);
		sClassMap.put(StringFog.decrypt(""), WebViewApi.class);
		sClassMap.put(StringFog.decrypt(""), ShareApi.class);
		sClassMap.put(StringFog.decrypt(""), TrackApi.class);
		sClassMap.put(StringFog.decrypt(""), InternalApi.class);
		sClassMap.put(StringFog.decrypt(""), GroupApi.class);
		sClassMap.put(StringFog.decrypt(""), IDataApi.class);// iData
		sClassMap.put(StringFog.decrypt(""), BluetoothApi.class);
		sClassMap.put(StringFog.decrypt(""), LauncherAppApi.class);
		sClassMap.put(StringFog.decrypt(""), SmartCardApi.class);
		sClassMap.put(StringFog.decrypt(""), LogonApi.class);
		sClassMap.put(StringFog.decrypt(""), LogApi.class);
		sClassMap.put(StringFog.decrypt(""), FileApi.class);
		sClassMap.put(StringFog.decrypt(""), MediaApi.class);
		sClassMap.put(StringFog.decrypt(""), SystemApi.class);

	}

	private static Hashtable<String, FeatureInfo> featureInfos = new Hashtable<String, FeatureInfo>();
	// 为每个feature生成注入信息
	static {
		StringBuffer buffer = new StringBuffer();
		for (Map.Entry<String, Class<? extends Feature>> item : getConfig()
				.entrySet()) {
			FeatureInfo info = new FeatureInfo();
			info.featureName = item.getKey();
			info.className = item.getValue();
			info.inject(StringFog.decrypt(""));
			buffer.append(info.jsCore);
			featureInfos.put(info.featureName, info);
		}
	}

	/**
	 * 获取默认的配置分类
	 */
	public static Hashtable<String, Class<? extends Feature>> getConfig() {

		return sClassMap;
	}

	/**
	 * 获取默认的配置信息，用来处理前端的调用请求
	 * 
	 * @param featureName
	 */
	public static FeatureInfo getInfo(String featureName) {
		return featureInfos.get(featureName);
	}

	/**
	 * 获取所有的特征js代码的内部实现，用来作为 与前端的注入 交互的内部实现
	 * 
	 * @param context
	 */
	public static String getInjects(Context context) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(Utiles.getStringInAssets(context, StringFog.decrypt("")));

		buffer.append(StringFog.decrypt(""));
		for (String item : sClassMap.keySet()) {
			buffer.append(getJsCode(item));
		}
		return buffer
				.append(StringFog.decrypt(""))
				.toString();
	}

	/**
	 * 获取单个feature的实现方法
	 * 
	 * @param featureName
	 */
	public static String getJsCode(String featureName) {

		FeatureInfo info = featureInfos.get(featureName);
		return info == null ? null : info.jsCore;
	}

	/**
	 * 当前feature的集合
	 */
	public static String getFeatureList() {
		JSONArray result = new JSONArray();
		for (String featureName : sClassMap.keySet()) {
			result.put(featureName);
		}
		return result.toString();
	}

}
