package com.igexin.push.core.action.handler;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.util.log.remote.LogServiceHandler;
import com.igexin.push.config.SdkConstants;
import com.igexin.push.core.CoreController;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.action.BaseAction;
import com.igexin.push.dispatch.packet.DataPacket;

public final class SuspendAction extends BaseAction {

	private static final String LOG_TAG = SdkConstants.TAG_PREFIX + StringFog.decrypt("");

	@Override
	public boolean handle(Object payload) {
		if (payload instanceof DataPacket) {
			DataPacket packet = (DataPacket) payload;
			if (packet.code == 1) {
				PushLogger.log(LOG_TAG + StringFog.decrypt(""));
				LogServiceHandler.getInstance().log(StringFog.decrypt("") + PushConfig.appId);
				PushConfig.suspended = true;
				CoreController.Holder.getInstance().connection.close();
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
