package com.taltevo.android.core.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** A content URI another app may open for one of the app's files. */
public class FileProviderUtil {

    /** The authority of the app's FileProvider (manifest). */
    public static final String AUTHORITY = "com.taltevo.android.core.fileprovider";

    public static Uri fromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
