package com.huawei.updatesdk.a.a.d.h;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

public class e {
	private static String a;

	public static boolean a() {
        String string = StringFog.decrypt("");
		if (string.equals(a)) {
			return true;
		} else {
			a = c.a(StringFog.decrypt(""), "");

			String msg = StringFog.decrypt("")
					+ a;

			com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""), msg);
			if (!TextUtils.isEmpty(a)) {
				return string.equals(a);
			}

			return false;
		}

	}
}
