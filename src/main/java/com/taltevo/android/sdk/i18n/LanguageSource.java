package com.taltevo.android.sdk.i18n;

/** Where the app's language comes from: the device setting, or a locale the server offers. */
public enum LanguageSource {
    SYSTEM(0),
    NETWORK(1);

    private final int code;

    LanguageSource(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
