package com.igexin.push.core.action.handler;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.core.LoginManager;
import com.igexin.push.core.action.BaseAction;
import com.igexin.push.dispatch.packet.ClientPacket;

public final class ConnectStateAction extends BaseAction {

	private static final String LOG_TAG = StringFog.decrypt("");

	@Override
	public boolean handle(Object payload) {
		if (payload instanceof ClientPacket) {
			ClientPacket packet = (ClientPacket) payload;
			boolean success = false;
			if (packet.result == 0) {
				success = true;
			}
			PushLogger.log(StringFog.decrypt("") + packet.result);
			if (success) {
				PushLogger.log(StringFog.decrypt(""));
				LoginManager.getInstance();
				LoginManager.login();
			}
		}
		return true;
	}

	@Override
	public boolean isAsync() {
		return false;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
	}

}
