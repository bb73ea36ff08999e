package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentLaunch;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Opens route URLs: the path picks the activity or fragment registered for it (by its
 * {@link com.taltevo.android.annotation.Router} annotation), the query parameters become its
 * extras. A fragment is shown in {@link FragmentLaunch}; a path nobody registered shows
 * {@link RouterErrorFragment}.
 */
public class Router {

    private static final String TAG = "Router";

    private static final Map<String, Entry> sRoutes = new HashMap<>();
    private static boolean sLoaded;

    private static final class Entry {
        final Class<?> target;
        final Set<String> longParams;
        final Set<String> booleanParams;

        Entry(Class<?> target, com.taltevo.android.annotation.Router annotation) {
            this.target = target;
            this.longParams = new HashSet<>(Arrays.asList(annotation.longParams()));
            this.booleanParams = new HashSet<>(Arrays.asList(annotation.booleanParams()));
        }
    }

    private Router() {
    }

    /** Registers an annotated activity or fragment under each of its paths. */
    public static synchronized void register(Class<?> target) {
        com.taltevo.android.annotation.Router annotation = target.getAnnotation(com.taltevo.android.annotation.Router.class);
        if (annotation == null) {
            throw new IllegalArgumentException(target.getName() + " has no @Router");
        }
        for (String path : annotation.value()) {
            sRoutes.put(normalize(path), new Entry(target, annotation));
        }
    }

    private static synchronized Entry lookup(String path) {
        if (!sLoaded) {
            sLoaded = true;
            for (String name : RouteTable.CLASSES) {
                try {
                    register(Class.forName(name));
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "route class not in the build: " + name);
                }
            }
        }
        return sRoutes.get(path);
    }

    /** "zl://a/b/?x=1" and "a/b" both give "a/b". */
    static String normalize(String url) {
        String s = url.trim();
        int scheme = s.indexOf("://");
        if (scheme >= 0) {
            s = s.substring(scheme + 3);
        }
        int q = s.indexOf('?');
        if (q >= 0) {
            s = s.substring(0, q);
        }
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** The query parameters, typed as the target declares them. */
    private static Bundle arguments(String url, Entry entry) {
        Bundle bundle = new Bundle();
        int q = url.indexOf('?');
        if (q < 0) {
            return bundle;
        }
        for (String pair : url.substring(q + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = android.net.Uri.decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : android.net.Uri.decode(pair.substring(eq + 1));
            if (entry != null && entry.longParams.contains(key)) {
                try {
                    bundle.putLong(key, Long.parseLong(value));
                } catch (NumberFormatException e) {
                    Log.w(TAG, "not a long: " + key + "=" + value);
                }
            } else if (entry != null && entry.booleanParams.contains(key)) {
                bundle.putBoolean(key, Boolean.parseBoolean(value));
            } else {
                bundle.putString(key, value);
            }
        }
        return bundle;
    }

    public static boolean open(Route route) {
        return route != null && open(route.getContext(), route.url);
    }

    /**
     * Opens the screen registered for the URL's path. Returns false when nothing is registered
     * (the error page is shown instead) or the URL is empty.
     */
    public static boolean open(Context context, String url) {
        if (context == null || url == null || url.trim().isEmpty()) {
            return false;
        }
        Entry entry = lookup(normalize(url));
        if (entry == null) {
            Bundle args = new Bundle();
            args.putString(RouterErrorFragment.KEY_URL, url);
            FragmentLaunch.launch(context, RouterErrorFragment.class.getName(), args);
            return false;
        }
        Bundle args = arguments(url, entry);
        if (Fragment.class.isAssignableFrom(entry.target)) {
            FragmentLaunch.launch(context, entry.target.getName(), args);
        } else {
            Intent intent = new Intent(context, entry.target);
            intent.putExtras(args);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }

    /**
     * The fragment registered for the URL's path, with its query parameters as arguments, to be
     * shown inside another screen; null when the path names an activity or nothing.
     */
    public static Fragment newFragment(Context context, String url) {
        if (context == null || url == null || url.trim().isEmpty()) {
            return null;
        }
        Entry entry = lookup(normalize(url));
        if (entry == null || !Fragment.class.isAssignableFrom(entry.target)) {
            return null;
        }
        Fragment fragment = Fragment.instantiate(context, entry.target.getName(), arguments(url, entry));
        return fragment;
    }
}
