package com.taltevo.android.modual.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.modual.activity.activity.AddActivityDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Helpers of the activity editor: how its times are shown, and opening its detail editor. */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /** A day of an all-day activity, e.g. "2027-05-01 Sat". */
    public static String changeTimeStringDetail(long time) {
        return new SimpleDateFormat("yyyy-MM-dd EEE", Locale.getDefault()).format(new Date(time));
    }

    /** A moment, e.g. "2027-05-01 Sat 14:30". */
    public static String changeTime2StringDetail(long time) {
        return new SimpleDateFormat("yyyy-MM-dd EEE HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** Opens the detail editor with the text and pictures so far; its result comes back with the request code. */
    public static void addDetail(Activity activity, String content, String attachesJson, int requestCode) {
        Intent intent = new Intent(activity, AddActivityDetailActivity.class);
        intent.putExtra(AddActivityDetailActivity.KEY_CONTENT, content);
        intent.putExtra(AddActivityDetailActivity.KEY_ATTACHES, attachesJson);
        activity.startActivityForResult(intent, requestCode);
    }
}
