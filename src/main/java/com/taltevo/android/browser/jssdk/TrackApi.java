/*
 * Answers the page's track call with one JSON object of platform, device, network, app-version,
 * realm and session details. The track method runs on the UI thread and passes the object from
 * returnTrackInfo straight to the call's success callback. returnTrackInfo reads every value fresh
 * on each call, so nothing is kept between calls.
 */
package com.taltevo.android.browser.jssdk;

import android.os.Build;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.VersionController;
import com.taltevo.android.sdk.track.TrackMmkv;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.NetStateHelper;

import java.text.DecimalFormat;

public class TrackApi extends ApiWrapper {

    public TrackApi(FeatureProxy proxy) {
        super(proxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void track(JsContext ctx){
        ctx.success(returnTrackInfo());
    }
    /**
     * Builds a new object on every call, each value under its own key. Values come from the base
     * config, android.os.Build, the network helpers, the version controller and the track session
     * store.
     */
    public JSONObject returnTrackInfo(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringFog.decrypt(""), TaltevoApp.getBaseConfig().getNamespace());
        // Unlike the other entries, this value is a fixed string and is not read from the device
        // or config.
        jsonObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
        jsonObject.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
        jsonObject.put(StringFog.decrypt(""), Build.MODEL);
        jsonObject.put(StringFog.decrypt(""), NetStateHelper.getIpAddress(getContext()));
        jsonObject.put(StringFog.decrypt(""), StaticUtils.getIMEI());
        jsonObject.put(StringFog.decrypt(""), new NetHelper(getContext()).getCurrentNetworkType());
        jsonObject.put(StringFog.decrypt(""), StaticUtils.getZuolinVersionName());
        // The current version is sent as text formatted by this pattern, so its digits and
        // decimals follow the pattern and not the default number-to-text conversion.
        DecimalFormat df = new DecimalFormat(StringFog.decrypt(""));
        jsonObject.put(StringFog.decrypt(""), df.format(VersionController.get(getContext()).getCurrentVersion()));
        jsonObject.put(StringFog.decrypt(""), TaltevoApp.getBaseConfig().getRealm());
        jsonObject.put(StringFog.decrypt(""), TrackMmkv.getSessionId());
        return jsonObject;
    }
}
