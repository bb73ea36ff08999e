package com.taltevo.android.imageloader;

public enum Size {
    BIG,
    SMALL
}
