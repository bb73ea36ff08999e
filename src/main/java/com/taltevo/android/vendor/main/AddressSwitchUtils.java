package com.taltevo.android.vendor.main;

import androidx.fragment.app.Fragment;

import com.taltevo.android.vendor.modual.community.ui.activity.CommunitySwitchActivity;

/** Opening the community switch from a launch pad's title. */
public class AddressSwitchUtils {

    /** Opens the community list; the community chosen there becomes the current one. */
    public static void actionAddressSwitch(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        CommunitySwitchActivity.actionActivity(fragment.getActivity());
    }

    private AddressSwitchUtils() {
    }
}
