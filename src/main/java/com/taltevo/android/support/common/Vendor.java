package com.taltevo.android.support.common;

import java.util.Calendar;

/**
 * The maker of the app, as shown under the logon form.
 */
public class Vendor {

    private static final String NAME = "Taltevo";

    private Vendor() {
    }

    /** "Copyright © 2021 Taltevo", with the current year. */
    public static String copyright() {
        return "Copyright \u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " " + NAME;
    }
}
