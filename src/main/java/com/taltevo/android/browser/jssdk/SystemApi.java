package com.taltevo.android.browser.jssdk;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.OSUtils;

public class SystemApi extends ApiWrapper {

    private static final String PACKAGE_NAME_BAIDU_MAP = StringFog.decrypt("");
    private static final String PACKAGE_NAME_MINIMAP = StringFog.decrypt("");

    private interface MapType{
        String baidu = StringFog.decrypt("");
        String ali = StringFog.decrypt("");
    }

    public SystemApi(FeatureProxy proxy) {
        super(proxy);
    }

    @JsInterface(value = RunOnType.UI_THREAD)
    public void getInstalledMap(JsContext context) {
        if (context == null) {
            return;
        }

        JSONObject bodyObj = new JSONObject();
        JSONArray data = new JSONArray();

        if (OSUtils.checkAppInstalled(TaltevoApp.getContext(), PACKAGE_NAME_BAIDU_MAP)) {
            data.put(MapType.baidu);
        }
        if (OSUtils.checkAppInstalled(TaltevoApp.getContext(), PACKAGE_NAME_MINIMAP)) {
            data.put(MapType.ali);
        }

        bodyObj.put(StringFog.decrypt(""), data);

        context.success(bodyObj);
    }

}
