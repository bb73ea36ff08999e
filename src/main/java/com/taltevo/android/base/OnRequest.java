package com.taltevo.android.base;

import android.content.Intent;

/**
 * A screen that starts an activity for a helper view and hands the result back to it.
 */
public interface OnRequest {

    interface OnRequestListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    void onRequest(OnRequestListener listener, Intent intent, int requestCode);
}
