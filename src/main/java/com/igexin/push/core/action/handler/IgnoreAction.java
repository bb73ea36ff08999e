package com.igexin.push.core.action.handler;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.action.BaseAction;

public final class IgnoreAction extends BaseAction {

	private static final String LOG_TAG = StringFog.decrypt("");

	@Override
	public boolean handle(Object payload) {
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
