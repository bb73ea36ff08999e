package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.sdk.widget.dialog.ShareUtils;
import com.taltevo.android.support.json.JSONObject;

/**
 * 分享 接口
 * 通过该接口调出系统分享对话框，可自定义分享内容
 * jsContext 回调：
 * cancel	用户取消分享
 * fail	分享失败
 * success	分享成功
 */
public class ShareApi extends ApiWrapper {
    private final static String TAG = ShareApi.class.getSimpleName();
    private static final String OPTION_SHARE = StringFog.decrypt("");//分享

    public ShareApi(FeatureProxy proxy) {
        super(proxy);
        LocalBroadcastManager.getInstance(getContext())
                             .registerReceiver(mShareReceiver, new IntentFilter(EHAction.EH_LOCAL_ACTION_WX_SHARE));
    }

    @Override
    protected void onRecycle() {
        LocalBroadcastManager.getInstance(getContext())
                             .unregisterReceiver(mShareReceiver);
        super.onRecycle();
    }

    @JsInterface(value = RunOnType.UI_THREAD)
    public void share(JsContext jsContext){
        JSONObject jsonObject = jsContext.getArg();
        String shareType = jsonObject.optString(StringFog.decrypt(""));
        String title = jsonObject.optString(StringFog.decrypt(""));
        String content = jsonObject.optString(StringFog.decrypt(""));
        String url = jsonObject.optString(StringFog.decrypt(""));
        String imgUrl = jsonObject.optString(StringFog.decrypt(""));
        int requestCode = contextIdGenerator();
        newJsContext(requestCode, jsContext, OPTION_SHARE);

        if (StringFog.decrypt("").equals(shareType)) {
            new ShareUtils().toWeChatShare(getContext(), 2, title, content, url, imgUrl);
            return;
        }
        if (StringFog.decrypt("").equals(shareType)) {
            new ShareUtils().toWeChatShare(getContext(), 1, title, content, url, imgUrl);
            return;
        }
        if (StringFog.decrypt("").equals(shareType)) {
            new ShareUtils().shareToQQ(getContext(), title, content, url, imgUrl);
            return;
        }
        if (StringFog.decrypt("").equals(shareType)) {
            new ShareUtils().composeMmsMessage(getContext(), content);
            return;
        }

        //上下文可能不是FragmentActivity，依次尝试context和activity来弹出对话框
        ShareBottomDialog dialog = ShareBottomDialog.newInstance(requestCode, shareType, title, content, url, imgUrl);
        if(getContext() instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), StringFog.decrypt(""));
        } else if(getActivity() instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), StringFog.decrypt(""));
        }

    }

    protected BroadcastReceiver mShareReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getAction().equals(EHAction.EH_LOCAL_ACTION_WX_SHARE)){
                Bundle resp = intent.getExtras();

                int requestCode = resp.getInt(StringFog.decrypt(""), 0);
                if(requestCode == 0){
                    return;
                }

                JsContext jsContext = getJsContext(requestCode);
                if(jsContext == null){
                    return;
                }

                String option = getOption(requestCode);
                expiredJsContext(requestCode);

                String description = resp.getString(StringFog.decrypt(""));
                int errCode = resp.getInt(StringFog.decrypt(""));
                if(option.equals(StringFog.decrypt(""))){
                    switch (errCode){
                        case 0:
                            JSONObject shareType = new JSONObject();
                            if(!TextUtils.isEmpty(description)){
                                shareType.put(StringFog.decrypt(""), description);
                            }
                            jsContext.success(shareType);
                            break;
                        case -3:
                            jsContext.cancel();
                            break;
                        case -1:
                            jsContext.fail();
                            break;
                    }
                }
            }
        }
    };
}
