// Stand-in for the Getui push SDK's device ids in its short API (no IMEI here: the unknown id).
package com.igexin.push.core;

import android.content.Context;

public final class p {
    /** the app context */
    public static Context b;

    /** A device signature for the report ("" when unknown). */
    public static String c(Context context) {
        return "";
    }

    public static final class a {
        private static final a INSTANCE = new a();

        public static a a() {
            return INSTANCE;
        }

        public Id a(Context context) {
            return new Id(b_2.ak);
        }

        /** A device id. */
        public static final class Id {
            private final String mName;

            Id(String name) {
                this.mName = name;
            }

            public String getName() {
                return mName;
            }
        }
    }

    private p() {
    }
}
