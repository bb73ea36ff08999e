package com.taltevo.android.vendor.modual.park;

/** Constants shared by the parking screens. */
public class ParkConstants {

    /** Local broadcast: a parking card application was sent; the screens of its flow close. */
    public static final String EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER = "com.taltevo.android.park.action.UPLOAD_FINISH";

    private ParkConstants() {
    }
}
