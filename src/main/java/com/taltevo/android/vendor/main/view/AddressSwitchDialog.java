package com.taltevo.android.vendor.main.view;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.utils.Utils;

/** The launch pad's title of where the user is. */
public class AddressSwitchDialog {

    /** The current community's name (its alias if it has one), else a prompt to choose one. */
    public static String getAddressTitle(Context context) {
        String name = CommunityHelper.getCommunityName();
        if (Utils.isNullString(name) && context != null) {
            return context.getString(R.string.address_switch_choose_community);
        }
        return name;
    }

    private AddressSwitchDialog() {
    }
}
