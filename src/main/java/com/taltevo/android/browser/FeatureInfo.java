package com.taltevo.android.browser;

import java.lang.reflect.Method;

/** A feature as FeatureConfig registers it: its name, its class, and the script that declares it to the page. */
public class FeatureInfo {

    public String featureName;
    public Class<? extends Feature> className;
    public String jsCore;

    /**
     * Writes the page-side declaration of this feature: a call of {@code <namespace>define(name, [methods])}
     * listing the methods that carry {@link JsInterface}.
     */
    public void inject(String namespace) {
        StringBuilder methods = new StringBuilder();
        for (Method method : className.getMethods()) {
            if (method.getAnnotation(JsInterface.class) != null) {
                if (methods.length() > 0) {
                    methods.append(',');
                }
                methods.append(org.json.JSONObject.quote(method.getName()));
            }
        }
        jsCore = namespace + "define(" + org.json.JSONObject.quote(featureName) + ",[" + methods + "]);";
    }
}
