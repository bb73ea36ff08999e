package com.taltevo.android.app.mmkv;

import com.tencent.mmkv.MMKV;

/** The namespace the user works in (SaaS builds choose it at logon). */
public class NamespaceMMKV {

    private static final String KEY_CURRENT_NAMESPACE = "current_namespace";

    private static MMKV mmkv = MMKV.mmkvWithID("namespace");

    public static int getCurrentNamespace() {
        return mmkv.decodeInt(KEY_CURRENT_NAMESPACE, 0);
    }

    public static void setCurrentNamespace(Integer namespaceId) {
        mmkv.encode(KEY_CURRENT_NAMESPACE, namespaceId == null ? 0 : namespaceId);
    }

    /** Whether a namespace has been chosen. */
    public static boolean isAddressNamespaceIdValid() {
        return getCurrentNamespace() > 0;
    }
}
