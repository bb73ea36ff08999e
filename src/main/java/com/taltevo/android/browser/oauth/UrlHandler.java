package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.browser.EngineActivity;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.router.Router;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.app.StringFog;

/**
 * Opens a URL the app was given: a web page (http, https) in the app's own browser screen, anything
 * else through the app's router (which shows its error page for a URL nothing answers).
 */
public class UrlHandler {

    public static void redirect(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            openInBrowser(context, url);
            return;
        }
        Router.open(context, url);
    }

    /** Opens the URL that the extras carry under the URL key (with the page's title beside it). */
    public static void redirect(Context context, Bundle extras) {
        if (extras == null) {
            return;
        }
        redirect(context, extras.getString(StringFog.decrypt("")));
    }

    /** The browser screen for the page, as EngineActivity.actionActivity builds it. */
    private static void openInBrowser(Context context, String url) {
        JSONObject obj = new JSONObject();
        obj.put(StringFog.decrypt(""), url);
        Intent intent = new Intent(context, EngineActivity.class);
        intent.putExtra(EngineActivity.KEY_START_MODE, MyWebView.MODE_JSON);
        intent.putExtra(EngineActivity.KEY_CONTENT, obj.toString());
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
