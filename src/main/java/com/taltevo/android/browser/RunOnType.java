package com.taltevo.android.browser;

/** The thread a JS bridge method runs on. */
public enum RunOnType {
    UI_THREAD,
    NON_UI_THREAD
}
