package com.getui.gtc.cache;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.api.GtcIdCallback;
import com.getui.gtc.api.GtcManager;
import com.getui.gtc.api.SdkInfo;
import com.getui.gtc.i.log.LogUtils;

public final class CidCallback extends GtcIdCallback.Stub {
    final String version;
    final int moduleIndex;
    final String appid;
    final Context context;

    public CidCallback(Context context, String version, int moduleIndex, String appid) {
        this.context = context;
        this.version = version;
        this.moduleIndex = moduleIndex;
        this.appid = appid;
    }

    @Override
    public final void onSuccess(String cid) {
        Context context = this.context;
        try {
            if (!TextUtils.isEmpty(cid)) {
                Intent intent = new Intent();
                intent.setPackage(context.getPackageName());
                intent.setAction(context.getPackageName());
                intent.putExtra(StringFog.decrypt(""), cid);
                context.sendBroadcast(intent);
            } else {
                LogUtils.debug(StringFog.decrypt(""));
            }
        } catch (Exception e) {
            LogUtils.fileLog(e);
        }

        Context context1 = this.context;
        String version = this.version;
        try {
            if (!TextUtils.isEmpty(cid)) {
                Intent intent = new Intent();
                intent.setPackage(context1.getPackageName());
                intent.setAction(version);
                intent.putExtra(StringFog.decrypt(""), cid);
                context1.sendBroadcast(intent);
            } else {
                LogUtils.debug(StringFog.decrypt(""));
            }
        } catch (Exception e) {
            LogUtils.fileLog(e);
        }

        GtcManager.getInstance().loadSdk(new SdkInfo.Builder().moduleName(StringFog.decrypt("") + moduleIndex)
                .appid(appid).version(version).cid(cid).build());
    }

    @Override
    public final void onFailure(String message) {
    }
}
