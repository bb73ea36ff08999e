package com.taltevo.android.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.support.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a page's "open this path" request into an intent: a web address opens in the browser's own
 * screen, anything else is an intent action (or uri) that the installed activities answer; the page's
 * argument goes along as the intent's data.
 */
public class PathManager {

    private static String pathOf(JSONObject arg) {
        return arg == null ? null : arg.getString(StringFog.decrypt(""), null);
    }

    private static boolean isWebPath(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    private static Intent baseIntent(String path) {
        if (path.contains(":")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        }
        return new Intent(path);
    }

    /** The activities that answer the path. */
    public static ArrayList<PathConfig> findPath(Context context, String path) {
        ArrayList<PathConfig> configs = new ArrayList<>();
        if (path == null || path.isEmpty()) {
            return configs;
        }
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(baseIntent(path), 0);
        for (ResolveInfo info : infos) {
            configs.add(new PathConfig(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName, info.activityInfo.name));
        }
        return configs;
    }

    /** Whether more than one activity answers the path (the user chooses). */
    public static boolean isMultiple(Context context, JSONObject arg) {
        String path = pathOf(arg);
        return !isWebPath(path) && findPath(context, path).size() > 1;
    }

    /** The intent for the path, or null when nothing answers it. */
    public static Intent buildIntent(Context context, boolean forResult, JSONObject arg) {
        String path = pathOf(arg);
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (isWebPath(path)) {
            Intent intent = new Intent(context, EngineActivity.class);
            intent.putExtra(EngineActivity.KEY_START_MODE, MyWebView.MODE_JSON);
            intent.putExtra(EngineActivity.KEY_CONTENT, arg.toString());
            intent.putExtra(EngineActivity.KEY_FOR_RESULT, forResult);
            return intent;
        }
        ArrayList<PathConfig> configs = findPath(context, path);
        if (configs.isEmpty()) {
            return null;
        }
        return buildIntent(context, configs.get(0), forResult, arg);
    }

    /** The intent that opens the chosen activity for the path. */
    public static Intent buildIntent(Context context, PathConfig pathConfig, boolean forResult, JSONObject arg) {
        String path = pathOf(arg);
        if (pathConfig == null || path == null) {
            return null;
        }
        Intent intent = baseIntent(path);
        intent.setClassName(pathConfig.packageName, pathConfig.className);
        intent.putExtra(StringFog.decrypt(""), arg.toString());
        return intent;
    }
}
