package com.igexin.push.core.action.handler;

import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.push.core.CoreController;
import com.igexin.push.core.LoginManager;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.action.BaseAction;
import com.igexin.push.core.db.ConfigStore;
import com.igexin.push.dispatch.packet.LoginPacket;
import com.igexin.push.dispatch.packet.NotifyPacket;

public final class ClientIdAction extends BaseAction {

	private static final String LOG_TAG = StringFog.decrypt("");

	@Override
	public boolean handle(Object payload) {
		if (payload instanceof NotifyPacket) {
			NotifyPacket packet = (NotifyPacket) payload;
			PushConfig.reconnectDelay = 0;
			PushLogger.log(StringFog.decrypt("") + packet.sessionId + StringFog.decrypt("") + PushConfig.sessionId);
			PushLogger.log(StringFog.decrypt("") + packet.clientId + StringFog.decrypt("") + packet.deviceId);
			if (packet.sessionId != PushConfig.sessionId) {
				PushConfig.clientIdNotified = false;
				PushLogger.log(StringFog.decrypt("") + PushConfig.sessionId + StringFog.decrypt("") + packet.sessionId + StringFog.decrypt(""));
				PushLogger.log(StringFog.decrypt("") + PushConfig.clientId + StringFog.decrypt("") + packet.clientId + StringFog.decrypt(""));
				if (!TextUtils.isEmpty(packet.clientId) && !TextUtils.isEmpty(packet.deviceId)) {
					ConfigStore store = ConfigStore.getInstance();
					String clientId = packet.clientId;
					String deviceId = packet.deviceId;
					PushConfig.sessionId = packet.sessionId;
					if (TextUtils.isEmpty(PushConfig.deviceId)) {
						PushConfig.deviceId = deviceId;
					}
					PushConfig.clientId = clientId;
					store.syncToDatabase();
				} else {
					ConfigStore.getInstance().updateTimestamp(packet.sessionId);
				}
				PushConfig.lastDeviceReportTime = 0;
			}
			PushLogger.log(StringFog.decrypt("") + PushConfig.sessionId + StringFog.decrypt("") + PushConfig.clientId + StringFog.decrypt("") + PushConfig.deviceId);
			LoginManager.getInstance();
			LoginPacket data = LoginManager.createLoginPacket();
			CoreController.Holder.getInstance().connection.send(StringFog.decrypt("") + data.id, data, true);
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
