package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.android.browser.features.Common;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The native side of one page's JS bridge: finds the feature a call names (FeatureConfig, plus the
 * page's menu), makes it once per page, runs the called method on the thread its {@link JsInterface}
 * asks for, and hands the answers back to the page's callback.
 */
public class FeatureProxy {

    private static final String TAG = FeatureProxy.class.getSimpleName();

    /** The page's own menu feature: it belongs to the page, FeatureConfig does not list it. */
    public static final String FEATURE_MENU = "menu";

    /** The page's function that gets every answer: (callbackId, status, data, keep). */
    public static final String JS_CALLBACK = "window.nativeBridgeCallback";

    private final MyWebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Feature> features = new HashMap<>();
    private ActivityProxy activityProxy;

    public FeatureProxy(MyWebView webView) {
        this.webView = webView;
    }

    public ActivityProxy getActivityProxy() {
        return activityProxy;
    }

    void setActivityProxy(ActivityProxy activityProxy) {
        this.activityProxy = activityProxy;
    }

    public MyWebView getWebView() {
        return webView;
    }

    public Context getContext() {
        return activityProxy != null ? activityProxy.getContext() : webView.getContext();
    }

    public Activity getActivity() {
        return activityProxy != null ? activityProxy.getActivity() : null;
    }

    public void startActivity(Intent intent) {
        if (activityProxy != null) {
            activityProxy.startActivity(intent);
        }
    }

    public void startActivityForResult(Feature feature, int requestCode, Intent intent) {
        if (activityProxy != null) {
            RequestProxy.startActivityForResult(activityProxy, feature, requestCode, intent);
        }
    }

    public void setDataForResult(int resultCode, Intent data) {
        if (activityProxy != null) {
            activityProxy.setDataForResult(resultCode, data);
        }
    }

    /** A call from the page: feature name, method name, argument (JSON, or a plain string) and callback id. */
    public void exec(final String featureName, final String action, final String args, final String callbackId) {
        final Feature feature;
        try {
            feature = getFeature(featureName);
        } catch (Exception e) {
            ELog.e(TAG, "cannot make feature " + featureName + ": " + e);
            callback(callbackId, JsContext.STATUS_ERROR, errorData("feature not available: " + featureName), false);
            return;
        }
        if (feature == null) {
            callback(callbackId, JsContext.STATUS_ERROR, errorData("no such feature: " + featureName), false);
            return;
        }
        final Method method = findMethod(feature.getClass(), action);
        if (method == null) {
            callback(callbackId, JsContext.STATUS_ERROR, errorData("no such method: " + featureName + "." + action), false);
            return;
        }
        final Object argument;
        Class<?>[] types = method.getParameterTypes();
        if (types.length == 0) {
            argument = null;
        } else if (types[0] == String.class) {
            argument = args;
        } else {
            JSONObject arg;
            try {
                arg = args == null || args.trim().isEmpty() ? new JSONObject() : new JSONObject(args);
            } catch (JSONException e) {
                callback(callbackId, JsContext.STATUS_ERROR, errorData("argument is not a JSON object: " + args), false);
                return;
            }
            argument = new JsContext(this, featureName, action, callbackId, arg);
        }
        final Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    if (argument == null) {
                        method.invoke(feature);
                    } else {
                        method.invoke(feature, argument);
                    }
                } catch (InvocationTargetException e) {
                    ELog.e(TAG, featureName + "." + action + " failed: " + e.getCause());
                    callback(callbackId, JsContext.STATUS_ERROR, errorData(String.valueOf(e.getCause())), false);
                } catch (IllegalAccessException e) {
                    callback(callbackId, JsContext.STATUS_ERROR, errorData(String.valueOf(e)), false);
                }
            }
        };
        RunOnType runOn = method.getAnnotation(JsInterface.class).value();
        if (runOn == RunOnType.UI_THREAD) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                call.run();
            } else {
                handler.post(call);
            }
        } else if (activityProxy != null) {
            activityProxy.proxyJob(new ThreadPool.Job<Void>() {
                @Override
                public Void run(ThreadPool.JobContext jc) {
                    call.run();
                    return null;
                }
            }, null, false, 0);
        } else {
            new Thread(call).start();
        }
    }

    private synchronized Feature getFeature(String featureName) throws Exception {
        Feature feature = features.get(featureName);
        if (feature != null) {
            return feature;
        }
        Class<? extends Feature> cls;
        if (FEATURE_MENU.equals(featureName)) {
            cls = MenuFeature.class;
        } else {
            FeatureInfo info = FeatureConfig.getInfo(featureName);
            if (info == null) {
                return null;
            }
            cls = info.className;
        }
        feature = cls.getConstructor(FeatureProxy.class).newInstance(this);
        features.put(featureName, feature);
        return feature;
    }

    static Method findMethod(Class<?> cls, String action) {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(action) && method.getAnnotation(JsInterface.class) != null
                    && method.getParameterTypes().length <= 1) {
                return method;
            }
        }
        return null;
    }

    private static JSONObject errorData(String message) {
        JSONObject data = new JSONObject();
        data.put("message", message);
        return data;
    }

    /** Sends an answer to the page's callback (on the main thread, where the web view lives). */
    public void callback(String callbackId, String status, JSONObject data, boolean keep) {
        final String js = JS_CALLBACK + "(" + org.json.JSONObject.quote(callbackId) + ","
                + org.json.JSONObject.quote(status) + "," + (data == null ? "null" : data.toString()) + "," + keep + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.executeJS(js);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.executeJS(js);
                }
            });
        }
    }

    /** The menu feature of this page, if the page has set a menu. */
    public MenuFeature getMenuFeature() {
        return (MenuFeature) features.get(FEATURE_MENU);
    }

    /** An event sent by some page: every listener of this page hears it. */
    public void onEvent(JSONObject event) {
        for (Feature feature : new ArrayList<>(features.values())) {
            if (feature instanceof Common) {
                ((Common) feature).onEvent(event);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Feature feature : new ArrayList<>(features.values())) {
            feature.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void recycle() {
        for (Feature feature : features.values()) {
            feature.recycle();
        }
        features.clear();
        activityProxy = null;
    }
}
