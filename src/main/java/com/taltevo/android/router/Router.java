package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentLaunch;

import java.lang.reflect.InvocationTargetException;

/**
 * Opens route URLs: the path picks the activity or fragment registered for it (by its
 * {@link com.taltevo.android.annotation.Router} annotation, see {@link RouteTable}), the query
 * parameters become its extras. A fragment is shown in {@link FragmentLaunch}; a module's entry
 * (Context, Bundle) is called with them as its bundle; a path nobody registered shows
 * {@link RouterErrorFragment}.
 */
public class Router {

    private Router() {
    }

    /** Registers an annotated activity or fragment under each of its paths. */
    public static void register(Class<?> screen) {
        RouteRegistry.register(screen);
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
        RouteRegistry.Target target = RouteRegistry.find(url);
        if (target == null) {
            Bundle args = new Bundle();
            args.putString(RouterErrorFragment.KEY_URL, url);
            FragmentLaunch.launch(context, RouterErrorFragment.class.getName(), args);
            return false;
        }
        Bundle args = target.arguments(url);
        if (target.entry != null) {
            try {
                target.entry.invoke(null, context, args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(url, e instanceof InvocationTargetException ? e.getCause() : e);
            }
        } else if (Fragment.class.isAssignableFrom(target.screen)) {
            FragmentLaunch.launch(context, target.screen.getName(), args);
        } else {
            Intent intent = new Intent(context, target.screen);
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
        RouteRegistry.Target target = RouteRegistry.find(url);
        if (target == null || !Fragment.class.isAssignableFrom(target.screen)) {
            return null;
        }
        return Fragment.instantiate(context, target.screen.getName(), target.arguments(url));
    }
}
