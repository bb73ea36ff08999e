package com.igexin.push.core.action.handler;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.core.SdkStateManager;
import com.igexin.push.core.action.BaseAction;
import com.igexin.push.dispatch.ConnectionManager;
import com.igexin.push.dispatch.packet.ConnectPacket;

public final class PushStopAction extends BaseAction {

	private static final String LOG_TAG = StringFog.decrypt("");

	@Override
	public boolean handle(Object payload) {
		if (payload instanceof ConnectPacket) {
			ConnectionManager.Holder.getInstance().close();
			PushLogger.log(StringFog.decrypt(""));
			SdkStateManager.getInstance().setState(SdkStateManager.State.STOPPED);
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
