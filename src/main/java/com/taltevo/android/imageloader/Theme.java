package com.taltevo.android.imageloader;

public enum Theme {
    LIGHT,
    DARK
}
