package com.taltevo.android.browser.jssdk;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;

/**
 * 按指定级别输出js传来的日志
 */
public class LogApi extends ApiWrapper {

    private static String TAG = "LogApi";

    public LogApi(FeatureProxy proxy) {
        super(proxy);
    }

    @JsInterface(value = RunOnType.UI_THREAD)
    public void sendLog(final JsContext context){
        if(getActivity() == null)
            return;
        if (getActivity().isFinishing())
            return;
        JSONObject jsonObject = context.getArg();
        String message= jsonObject.optString(StringFog.decrypt(""));
        if(Utils.isNullString(message)){
            return;
        }
        String level = jsonObject.optString(StringFog.decrypt(""));
        if (level == null) {
            level = StringFog.decrypt("");
        }
        if (StringFog.decrypt("").equalsIgnoreCase(level)) {
            ELog.e(TAG, message);
        } else if (StringFog.decrypt("").equalsIgnoreCase(level)) {
            ELog.w(TAG, message);
        } else if (StringFog.decrypt("").equalsIgnoreCase(level)) {
            ELog.i(TAG, message);
        } else if (StringFog.decrypt("").equalsIgnoreCase(level)) {
            ELog.d(TAG, message);
        } else {
            ELog.v(TAG, message);
        }
    }
}
