/*
 * Hands an Intent that names a component to the platform job scheduler, on API 26 and above,
 * through one shared instance. enqueue maps each component class name to a random job id, kept in
 * a map guarded by lock. It then builds a job that may run at once and passes it to a scheduler
 * method looked up by reflection. It returns false on older platforms, on missing input, or when
 * any step throws.
 */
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

public final class JobServiceStarter {

	/**
	 * Created lazily by the synchronized getInstance, so there is one instance per process.
	 */
	private static JobServiceStarter instance;
	
	private final Object lock;
	/**
	 * Maps component class name to job id. Entries are never removed, so a class keeps the same id
	 * for the life of the process. Only read or written while holding lock.
	 */
	private final Map<String, Integer> jobIds;
	
	private JobServiceStarter() {
		lock = new Object();
		jobIds = new HashMap<String, Integer>();
	}
	
	public static synchronized JobServiceStarter getInstance() {
		if (instance == null) {
			instance = new JobServiceStarter();
		}
		return instance;
	}
	
	public final boolean enqueue(Context context, Intent intent) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return false;
		}
		if (context == null) {
			return false;
		}
		
		if (intent == null || intent.getComponent() == null) {
			return false;
		}
		// Keys the id map by class name only, so intents for the same component share one job id.
		String svrClass = intent.getComponent().getClassName();
		
		// each component class keeps its own random job id, unique among the ids already handed out
		int jobId;
		synchronized (lock) {
			if (jobIds.containsKey(svrClass)) {
				jobId = jobIds.get(svrClass);
			} else {
				int rand;
				do {
					// Redraws until the value is not already assigned to another class, so no two
					// classes share an id.
					rand = RandomUtil.getRandomInt(9);
				} while (jobIds.values().contains(rand));
				jobId = rand;
				jobIds.put(svrClass, jobId);
			}
		}
		
		try {
			JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringFog.decrypt(""));
			
			/*
			 * assemble job info
			 */
			JobInfo jobInfo = new JobInfo.Builder(jobId, intent.getComponent()).setOverrideDeadline(0).build();
			
			// Loads a class by name and wraps the incoming intent with its constructor that takes
			// an Intent; the wrapper is the second argument of the scheduler call below.
			Class intentClass = Class.forName(StringFog.decrypt(""));
			Constructor constructor = intentClass.getConstructor(Intent.class);
			Object jobIntent = constructor.newInstance(intent);
			
			// getDeclaredMethod searches only methods declared on JobScheduler itself, with
			// parameters JobInfo and the wrapper class.
			Method scheduleMethod = JobScheduler.class.getDeclaredMethod(StringFog.decrypt(""), JobInfo.class, intentClass);
			scheduleMethod.invoke(jobScheduler, jobInfo, jobIntent);
			
			return true;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
}
