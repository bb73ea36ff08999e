package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The screens that route paths lead to, from their {@link com.taltevo.android.annotation.Router}
 * annotations (the classes in {@link RouteTable}, loaded on first use, and any registered) or
 * the modules' entries ({@link RouteTable#ENTRIES}), and how a route URL's query becomes the
 * screen's extras or the entry's bundle.
 */
final class RouteRegistry {

    private static final String TAG = "Router";

    private static final Map<String, Target> sRoutes = new HashMap<>();
    private static boolean sLoaded;

    /** Where a route URL leads: the screen and its extras, or a module's entry (Context, Bundle) and its bundle. */
    static final class Target {
        final Class<?> screen;
        final Method entry;
        private final Set<String> longParams;
        private final Set<String> booleanParams;
        private final Set<String> intParams = new HashSet<>();

        Target(Class<?> screen, com.taltevo.android.annotation.Router annotation) {
            this(screen, null, annotation.longParams(), annotation.booleanParams());
        }

        private Target(Class<?> screen, Method entry, String[] longParams, String[] booleanParams) {
            this.screen = screen;
            this.entry = entry;
            this.longParams = new HashSet<>(Arrays.asList(longParams));
            this.booleanParams = new HashSet<>(Arrays.asList(booleanParams));
        }

        /** A row of {@link RouteTable#ENTRIES}: path, class, method or "", then "key:type" of the typed keys. */
        static Target entry(String[] row) throws ReflectiveOperationException {
            Class<?> screen = Class.forName(row[1]);
            Target target = new Target(screen, row[2].isEmpty() ? null : screen.getMethod(row[2], Context.class, Bundle.class),
                    new String[0], new String[0]);
            for (int i = 3; i < row.length; i++) {
                String key = row[i].substring(0, row[i].lastIndexOf(':'));
                String type = row[i].substring(key.length() + 1);
                (type.equals("int") ? target.intParams : type.equals("long") ? target.longParams : target.booleanParams).add(key);
            }
            return target;
        }

        /** The URL's query parameters as the screen declares them: long, int, boolean, else string. */
        Bundle arguments(String url) {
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
                String key = Uri.decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : Uri.decode(pair.substring(eq + 1));
                if (longParams.contains(key)) {
                    try {
                        bundle.putLong(key, Long.parseLong(value));
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "not a long: " + key + "=" + value);
                    }
                } else if (intParams.contains(key)) {
                    try {
                        bundle.putInt(key, Integer.parseInt(value));
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "not an int: " + key + "=" + value);
                    }
                } else if (booleanParams.contains(key)) {
                    bundle.putBoolean(key, Boolean.parseBoolean(value));
                } else {
                    bundle.putString(key, value);
                }
            }
            return bundle;
        }
    }

    private RouteRegistry() {
    }

    /** Registers an annotated activity or fragment under each of its paths. */
    static synchronized void register(Class<?> screen) {
        com.taltevo.android.annotation.Router annotation = screen.getAnnotation(com.taltevo.android.annotation.Router.class);
        if (annotation == null) {
            throw new IllegalArgumentException(screen.getName() + " has no @Router");
        }
        for (String path : annotation.value()) {
            sRoutes.put(normalize(path), new Target(screen, annotation));
        }
    }

    /** The target of the URL's path, or null when no screen has it. */
    static synchronized Target find(String url) {
        if (!sLoaded) {
            sLoaded = true;
            for (String name : RouteTable.CLASSES) {
                try {
                    register(Class.forName(name));
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "route class not in the build: " + name);
                }
            }
            for (String[] row : RouteTable.ENTRIES) {
                try {
                    sRoutes.put(row[0], Target.entry(row));
                } catch (ReflectiveOperationException e) {
                    Log.w(TAG, "route entry not in the build: " + row[1] + "." + row[2]);
                }
            }
        }
        return url == null ? null : sRoutes.get(normalize(url));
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
}
