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
        // A null item or empty identifier sorts before any item that has an identifier, and
        // such items compare as equal to each other.
        boolean empty1 = o1==null || Utils.isNullString(o1.getRemindGroupDateIdentify());
        boolean empty2 = o2==null || Utils.isNullString(o2.getRemindGroupDateIdentify());
        if (empty1 || empty2) {
            return empty1 == empty2 ? 0 : (empty1 ? -1 : 1);
        }
        return o1.getRemindGroupDateIdentify().compareTo(o2.getRemindGroupDateIdentify());
    }
}
