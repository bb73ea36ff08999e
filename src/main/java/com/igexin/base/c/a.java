package com.igexin.base.c;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.taltevo.android.app.StringFog;
import com.igexin.base.util.RandomUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class a {

	private static a c;
	
	private final Object b;
	private final Map<String, Integer> a;
	
	private a() {
		b = new Object();
		a = new HashMap<String, Integer>();
	}
	
	public static synchronized a a() {
		if (c == null) {
			c = new a();
		}
		return c;
	}
	
	public final boolean a(Context context, Intent intent) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return false;
		}
		if (context == null) {
			return false;
		}
		
		if (intent == null || intent.getComponent() == null) {
			return false;
		}
		String svrClass = intent.getComponent().getClassName();
		
		// each component class keeps its own random job id, unique among the ids already handed out
		int jobId;
		synchronized (b) {
			if (a.containsKey(svrClass)) {
				jobId = a.get(svrClass);
			} else {
				int rand;
				do {
					rand = RandomUtil.getRandomInt(9);
				} while (a.values().contains(rand));
				jobId = rand;
				a.put(svrClass, jobId);
			}
		}
		
		try {
			JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringFog.decrypt(""));
			
			/*
			 * assemble job info
			 */
			JobInfo jobInfo = new JobInfo.Builder(jobId, intent.getComponent()).setOverrideDeadline(0).build();
			
			Class intentClass = Class.forName(StringFog.decrypt(""));
			Constructor constructor = intentClass.getConstructor(Intent.class);
			Object jobIntent = constructor.newInstance(intent);
			
			Method scheduleMethod = JobScheduler.class.getDeclaredMethod(StringFog.decrypt(""), JobInfo.class, intentClass);
			scheduleMethod.invoke(jobScheduler, jobInfo, jobIntent);
			
			return true;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
}
