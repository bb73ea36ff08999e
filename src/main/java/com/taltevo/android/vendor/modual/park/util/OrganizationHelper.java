package com.taltevo.android.vendor.modual.park.util;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;

/**
 * The organisation the user works for right now (the workbench's current organisation).
 */
public class OrganizationHelper {

    /** The current organisation's id, 0 when there is none. */
    public static Long getOrganizationId() {
        return WorkbenchHelper.getOrgId();
    }

    /** The current organisation's name, null when there is none. */
    public static String getName() {
        AddressModel current = WorkbenchHelper.getCurrent();
        return current == null ? null : current.getName();
    }

    /** Whether the user manages the current organisation (sees other people's bookings and meetings). */
    public static boolean isPM() {
        AddressModel current = WorkbenchHelper.getCurrent();
        return current != null && current.getManagerFlag() == 1;
    }
}
