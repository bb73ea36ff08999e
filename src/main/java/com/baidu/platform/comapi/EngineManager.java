package com.baidu.platform.comapi;

import android.content.Context;

import com.baidu.mapapi.OpenLogUtil;
import com.baidu.mapsdkplatform.comapi.commonutils.MapLogger;
import com.baidu.platform.comapi.error.ErrorReporter;
import com.baidu.platform.comjni.engine.MessageProxy;
import com.baidu.platform.comjni.engine.NAEngine;
import com.taltevo.android.app.StringFog;

class EngineManager {
	private NAEngine engine;
	static boolean initialized = false;

	public EngineManager() {
	}

	public boolean reset() {
		initialized = false;
		return true;
	}
	public boolean initialize(Context context) {
		initialized = false;
		engine = new NAEngine();
		
		boolean ret = NAEngine.initEngine(context, null);
		if(OpenLogUtil.isMapLogEnable()) {
			MapLogger.getInstance().log(StringFog.decrypt("") + ret);
		}
		if (ret == true) {
			return ret;
		} else {
			ErrorReporter.getInstance().report(StringFog.decrypt(""));
			return false;
		}

	}

	public void destroy() {
		if (initialized) {
			reset();
		}
		MessageProxy.destroy();
		NAEngine.uninitEngine();
	}
}
