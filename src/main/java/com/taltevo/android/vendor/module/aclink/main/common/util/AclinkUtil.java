package com.taltevo.android.vendor.module.aclink.main.common.util;

import com.taltevo.ble.data.BleDevice;

import java.util.Locale;

/** What tells an aclink door device from other Bluetooth devices around. */
public class AclinkUtil {

    /** Aclink devices advertise a name starting with "aclink". */
    public static final String NAME_PREFIX = "aclink";

    public static boolean isAclink(BleDevice device) {
        return device != null && device.getName() != null
                && device.getName().toLowerCase(Locale.ROOT).startsWith(NAME_PREFIX);
    }
}
