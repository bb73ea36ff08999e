package com.taltevo.android.utils;

import android.content.Context;

import com.taltevo.android.R;

import java.io.Closeable;
import java.io.IOException;

public class Utils {

    private Utils() {
    }

    /**
     * A text is "null" when it is absent, empty or only blanks.
     */
    public static boolean isNullString(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * Closes a cursor, stream or other resource quietly; null is allowed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The message of the progress dialog for a kind of work: 2 uploading, 3 submitting,
     * 7 waiting, anything else loading.
     */
    public static String getProgressDialogMsg(Context context, int msgType) {
        switch (msgType) {
            case 2:
                return context.getString(R.string.utils_progress_uploading);
            case 3:
                return context.getString(R.string.utils_progress_submitting);
            case 7:
                return context.getString(R.string.utils_progress_waiting);
            default:
                return context.getString(R.string.utils_progress_loading);
        }
    }
}
