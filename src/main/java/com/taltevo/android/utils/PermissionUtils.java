package com.taltevo.android.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Runtime permissions. A permission "type" names what a permission is for and picks the texts:
 * 1 location, 2 storage, 4 camera, 7 calendar (callers use the same numbers as request codes).
 */
public class PermissionUtils {

    public static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_CALENDAR = {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    public static final int TYPE_LOCATION = 1;
    public static final int TYPE_STORAGE = 2;
    public static final int TYPE_CAMERA = 4;
    public static final int TYPE_CALENDAR = 7;

    public interface PermissionListener {
        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode);
    }

    /** Called when the user declines the explanation shown before a request. */
    public interface OnCancelListener {
        void onCancel();
    }

    private PermissionUtils() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissionForLocation(Context context) {
        return hasPermissions(context, PERMISSION_LOCATION);
    }

    public static boolean hasPermissionForStorage(Context context) {
        return hasPermissions(context, PERMISSION_STORAGE);
    }

    public static boolean hasPermissionForCamera(Context context) {
        return hasPermissions(context, PERMISSION_CAMERA);
    }

    public static boolean hasPermissionForCalendar(Context context) {
        return hasPermissions(context, PERMISSION_CALENDAR);
    }

    /** Asks the system for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Explains what the permissions of {@code type} are for, then asks for them. */
    public static void requestPermissions(Activity activity, String[] permissions, int type, int requestCode) {
        requestPermissions(activity, permissions, new int[]{type}, requestCode, null);
    }

    /**
     * Explains what the permissions of {@code types} are for; on "allow" asks the system for them,
     * on "cancel" calls {@code cancelListener}.
     */
    public static void requestPermissions(final Activity activity, final String[] permissions, int[] types,
                                          final int requestCode, final OnCancelListener cancelListener) {
        explain(activity, types, () -> ActivityCompat.requestPermissions(activity, permissions, requestCode), cancelListener);
    }

    /** As above for a fragment: the answer comes to the fragment's onRequestPermissionsResult. */
    public static void requestPermissions(final Fragment fragment, final String[] permissions, int[] types,
                                          final int requestCode, final OnCancelListener cancelListener) {
        if (fragment.getActivity() == null) {
            return;
        }
        explain(fragment.getActivity(), types, () -> fragment.requestPermissions(permissions, requestCode), cancelListener);
    }

    private static void explain(Activity activity, int[] types, Runnable onAllow, OnCancelListener cancelListener) {
        if (activity.isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        for (int type : types) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(activity.getString(reasonOf(type)));
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.utils_permission_request_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.utils_permission_allow, (dialog, which) -> onAllow.run())
                .setNegativeButton(R.string.utils_permission_cancel, (dialog, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                })
                .show();
    }

    /**
     * Hands a permission answer to the listener: granted when every permission was granted,
     * otherwise denied. Returns false (not handled) without a listener or an answer.
     */
    public static boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults,
                                                    PermissionListener listener) {
        if (listener == null || grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied(requestCode);
                return true;
            }
        }
        listener.onPermissionGranted(requestCode);
        return true;
    }

    /**
     * After a refusal: tells the user that the app needs the permission of {@code type} and
     * offers to open the app's page in the system settings.
     */
    public static void showPermissionDialog(int appNameRes, final Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = activity.getString(R.string.utils_permission_denied_format,
                activity.getString(appNameRes), activity.getString(nameOf(type)));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.utils_permission_request_title)
                .setMessage(message)
                .setNegativeButton(R.string.utils_permission_cancel, null)
                .setPositiveButton(R.string.utils_permission_settings, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }

    private static int nameOf(int type) {
        switch (type) {
            case TYPE_LOCATION:
                return R.string.utils_permission_name_location;
            case TYPE_STORAGE:
                return R.string.utils_permission_name_storage;
            case TYPE_CAMERA:
                return R.string.utils_permission_name_camera;
            case TYPE_CALENDAR:
                return R.string.utils_permission_name_calendar;
            default:
                return R.string.utils_permission_name_other;
        }
    }

    private static int reasonOf(int type) {
        switch (type) {
            case TYPE_LOCATION:
                return R.string.utils_permission_reason_location;
            case TYPE_STORAGE:
                return R.string.utils_permission_reason_storage;
            case TYPE_CAMERA:
                return R.string.utils_permission_reason_camera;
            case TYPE_CALENDAR:
                return R.string.utils_permission_reason_calendar;
            default:
                return R.string.utils_permission_reason_other;
        }
    }
}
