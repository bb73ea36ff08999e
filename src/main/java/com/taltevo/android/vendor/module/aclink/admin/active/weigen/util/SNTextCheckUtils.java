package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import android.widget.TextView;

/** A {@link TextCheckUtils} for the serial-number field of the Weigen configuration. */
public class SNTextCheckUtils extends TextCheckUtils {

    public SNTextCheckUtils(TextView sn) {
        super(sn);
    }
}
