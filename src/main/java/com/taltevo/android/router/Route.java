package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/**
 * A route URL, e.g. {@code zl://forum-circle/index?appId=3}, with the context to open it from.
 */
public class Route {

    public static final String SCHEME = "zl";

    public final String url;
    private final Context context;

    public Route(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;
        private String path = "";
        private final StringBuilder query = new StringBuilder();

        public Builder(Context context) {
            this.context = context;
        }

        /** The route path ("forum-circle/index") or a whole route URL. */
        public Builder path(String path) {
            this.path = path == null ? "" : path;
            return this;
        }

        /** Adds a query parameter; a null value is left out. */
        public Builder withParam(String key, Object value) {
            if (key != null && value != null) {
                query.append(query.length() == 0 ? "" : "&")
                        .append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(value)));
            }
            return this;
        }

        public Route build() {
            String base = path.contains("://") ? path : SCHEME + "://" + path;
            if (query.length() == 0) {
                return new Route(context, base);
            }
            return new Route(context, base + (base.contains("?") ? "&" : "?") + query);
        }
    }
}
