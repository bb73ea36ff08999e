package com.huawei.updatesdk.service.pkg.cert;

import android.util.ArrayMap;
import android.util.ArraySet;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.common.support.log.core.base.Logger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;

/**
 * It is used to obtain the certificate information of the application
 */
class PackageCertReader {

	/**
	 * Reads a declared field of the parsed package object through reflection.
	 */
	private static Object getHiddenField(Object target, String methodName) {
		try {
			Class<?> clazz = Class
					.forName(StringFog.decrypt(""));
			Field f = clazz.getDeclaredField( methodName);
			return  f.get(target);
		} catch (ClassNotFoundException e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		} catch (NoSuchFieldException e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		} catch (IllegalAccessException e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		} catch (NoSuchFieldError e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		}

		return null;
	}

	private static Object parsePackage(File apkFile) {
		try {
			Class<?> intentClass = Class
					.forName(StringFog.decrypt(""));
			String methodName = StringFog.decrypt("");
			Method method = intentClass .getDeclaredMethod(methodName,File.class, int.class);
			Object instance = intentClass.newInstance();
			return method.invoke(instance, apkFile, 0);
		} catch (ClassNotFoundException e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		} catch (NoSuchMethodException e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		} catch (InstantiationException e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		} catch (IllegalAccessException e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		} catch (InvocationTargetException e) {
			Logger.logError(StringFog.decrypt(""), StringFog.decrypt(""));
		} catch (Exception e) {
            Logger.logError(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
		}
		return null;
	}

	/**
	 * Obtain the certificate information of the specified file 
	 *
	 * @return certFaps, with empty fields if the package could not be parsed
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static PackageCerts readPackageCerts(File apkFile) {
		PackageCerts certFaps = new PackageCerts();

		Object pi = parsePackage(apkFile);
		if (pi != null) {
			Object fe = getHiddenField(pi, StringFog.decrypt(""));
			if (fe instanceof ArrayMap) {
				certFaps.certMap = (ArrayMap) fe;
			}
			Object sharedUserIds = getHiddenField(pi, StringFog.decrypt(""));
			if (sharedUserIds instanceof ArraySet) {
				certFaps.sharedUserIds = (ArraySet) sharedUserIds;
			}
		}
		
		return certFaps;
	}

	/**
	 * It is used to store certificate, public key information of the application
	 */
	static class PackageCerts {

	    /**
	     * Sets of public keys of the application, indexed by name
	     */
	    ArrayMap<String, ArraySet<PublicKey>> certMap = null;

	    ArraySet<String> sharedUserIds = null;

	    PackageCerts() {
	    }
	}
}
