package com.taltevo.android.imageloader;

/** Told when an image request into a view ends. */
public interface Callback {
    void onSuccess();

    void onError();
}
