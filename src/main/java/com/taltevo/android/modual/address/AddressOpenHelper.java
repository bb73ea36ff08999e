package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.vendor.modual.community.ui.activity.CommunitySwitchActivity;

/**
 * Opens the place where the user picks where he belongs (a community to apply for an address
 * in). The community choice.
 */
public class AddressOpenHelper {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, CommunitySwitchActivity.class));
    }

    public static void actionActivity(Context context, String from) {
        actionActivity(context);
    }
}
