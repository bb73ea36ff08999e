/*
 * Wraps an Android Intent so its action and extras can be read without checking for a null intent
 * or handling errors thrown while reading extras. Each typed getter first checks d(); if reading
 * throws, it logs and returns the caller's default.
 */
package com.huawei.updatesdk.a.b.b;

import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.app.StringFog;

/**
 * 安全的Intent, 所有读取Extra的方法都已经处理了异常
 * 
 */
public final class SafeIntent
{
	/**
	 * May be null; every getter except c() checks d() before touching it.
	 */
	private Intent intent;
	
	private SafeIntent(Intent intent)
	{
		this.intent = intent;
	}
	
	public static SafeIntent a(Intent intent)
	{
		return new SafeIntent(intent);
	}
	
	public int a(String key, int defaultValue)
	{
		if (d())
		{
			try
			{
				return intent.getIntExtra(key, defaultValue);
			}
			catch (Exception e)
			{
				com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
			}
		}
		return defaultValue;
	}
	
	/**
	 * Returns an empty string, never null, when there is no intent or it has no action.
	 */
	public String a()
	{
		String action = d() ? intent.getAction() : null;
		return action == null ? "" : action;
	}
	
	/**
	 * The empty string comes back only for a null intent or a failed read; a missing key yields
	 * whatever getStringExtra returns.
	 */
	public String a(String key)
	{
		if (d())
		{
			try
			{
				return intent.getStringExtra(key);
			}
			catch (Exception e)
			{
				com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
			}
		}
		return "";
	}
	
	public boolean a(String key, boolean defaultValue)
	{
		if (d())
		{
			try
			{
				return intent.getBooleanExtra(key, defaultValue);
			}
			catch (Exception e)
			{
				com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
			}
		}
		return defaultValue;
	}
	
	/**
	 * The int default is widened to long before being passed to getLongExtra or returned.
	 */
	public long b(String key, int defaultValue)
	{
		if (d())
		{
			try
			{
				return intent.getLongExtra(key, defaultValue);
			}
			catch (Exception e)
			{
				com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
			}
		}
		return defaultValue;
	}
	
	public Bundle b()
	{
		// Unlike the string getters, this returns null when no intent is held.
		return d() ? intent.getExtras() : null;
	}
	
	public Intent c()
	{
		return intent;
	}
	
	public boolean d()
	{
		return intent != null;
	}
	
}
