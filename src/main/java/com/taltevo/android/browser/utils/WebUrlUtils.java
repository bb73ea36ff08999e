package com.taltevo.android.browser.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.i18n.LanguageUtils;
import com.taltevo.android.utils.UrlUtils;

public class WebUrlUtils {

    public static String queryParameter(String url, String param) {
        return Uri.parse(url).getQueryParameter(param);
    }

    public static String addParameter(String url, String param, String value) {
        url = replaceParameter(url, param, value);

        String temp = queryParameter(url, param);
        if (TextUtils.isEmpty(temp)) {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(param, value);
            url = builder.toString();
        }
        return url;
    }

    public static String replaceParameter(String url, String param, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            return url;
        }
        url = url.replaceAll(StringFog.decrypt("")+param+StringFog.decrypt(""), param + StringFog.decrypt("")+value);
        return url;
    }

    public static String appendLanguageParam(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            url = UrlUtils.appendParameters(url, StringFog.decrypt("")+ LanguageUtils.getAppLanguage(context));
        }
        return url;
    }

    public static boolean isUrlTitle(String url, String title) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
            if (url.equals(title)) {
                return true;
            } else {
                String separator = StringFog.decrypt("");
                String[] temp = url.split(separator);
                if (temp.length > 1) {
                    if (url.substring(temp[0].length() + separator.length()).equals(title)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
