/*
 * Maps registered bean names to response bean classes in a static table filled once at class load,
 * and creates a fresh instance of the mapped class by reflection.
 */
package com.huawei.updatesdk.a.b.c;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.a.b.c.c.d;
import com.huawei.updatesdk.service.appmgr.bean.e;

import java.util.HashMap;
import java.util.Map;

public class a
{
	private static final Map<String, Class> a = new HashMap<String, Class>();

	static
	{
		a.put(StringFog.decrypt(""), e.class);
		a.put(StringFog.decrypt(""), com.huawei.updatesdk.service.appmgr.bean.b.class);
	}

	/**
	 * 根据beanName创建相应的bean
	 */
	public static d a(String beanName)
			throws IllegalAccessException, InstantiationException
	{
		Class clazz = a.get(beanName);
		// An unregistered name is reported as InstantiationException carrying the name, so callers
		// treat it like a failed reflective creation.
		if (clazz == null)
		{
			throw new InstantiationException(StringFog.decrypt(""
				) + beanName);
		}
		return (d)clazz.newInstance();
	}

}
