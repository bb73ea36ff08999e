package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.router.Router;

/**
 * Opens a URL the app was given: a web page (http, https) in a browser, anything else through
 * the app's router. Joining piece written with the logon screen (core-screens); the in-app
 * browser part (P3) replaces it with the real one, which opens web pages in the app.
 */
public class UrlHandler {

    public static void redirect(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        Router.open(context, url);
    }
}
