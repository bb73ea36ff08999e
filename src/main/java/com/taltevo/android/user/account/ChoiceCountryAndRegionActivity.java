package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The list of countries and regions a phone number may belong to; answers the chosen RegionCodeDTO.
 * Joining piece written with the logon and main screens (core-screens) so that their code
 * compiles and the way in exists; the part that owns this screen replaces it with the real one.
 */
public class ChoiceCountryAndRegionActivity extends BaseFragmentActivity {

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ChoiceCountryAndRegionActivity.class), requestCode);
    }

    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChoiceCountryAndRegionActivity.class), requestCode);
    }
}
