package com.taltevo.android.vendor.modual.remind.fragment;

import com.taltevo.android.utils.Utils;
import com.taltevo.rest.remind.RemindSearchDTO;

import java.util.Comparator;

/**
 * Orders search items by their group date identifier, compared as plain strings.
 */
public class RemindDateIdentifyComparator implements Comparator<RemindSearchDTO> {

    @Override
    public int compare(RemindSearchDTO o1, RemindSearchDTO o2) {
        // A null item or empty identifier compares as equal to anything, so such items keep no
        // defined position.
        if (o1==null || Utils.isNullString(o1.getRemindGroupDateIdentify()) || o2==null || Utils.isNullString(o2.getRemindGroupDateIdentify())) {
            return 0;
        }
        return o1.getRemindGroupDateIdentify().compareTo(o2.getRemindGroupDateIdentify());
    }
}
