// Stand-in for the Getui push SDK's core holder in its short API (codec, database, session id).
package com.igexin.push.core;

public final class d_2 {
    /** The current session id text, or null. */
    public static String d() {
        return com.igexin.push.core.e_2.w == 0 ? null : String.valueOf(com.igexin.push.core.e_2.w);
    }

    public static final class a {
        private static volatile a sInstance;
        /** the packet codec */
        public com.igexin.b.a.b.ChainedCodec g;
        /** the SDK database */
        public com.igexin.push.a.b i;

        public static a a() {
            if (sInstance == null) {
                synchronized (a.class) {
                    if (sInstance == null) {
                        sInstance = new a();
                        if (com.igexin.push.core.e_2.i != null) {
                            sInstance.i = new com.igexin.push.a.b(com.igexin.push.core.e_2.i);
                        }
                    }
                }
            }
            return sInstance;
        }
    }

    private d_2() {
    }
}
