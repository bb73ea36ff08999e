package com.taltevo.android.vendor.module.hotline;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Choosing which of the user's addresses a hotline conversation is about (opened when the user
 * has several, or when no butler serves the current one).
 * Joining piece written with the hotline conversation (P11) so that its way there exists; the
 * screen itself is not part of the present code.
 */
public class HotlinesSelectAddressActivity extends BaseFragmentActivity {

    public static void actionActivity(Activity activity, Long customerServiceId, int addressSum, Long communityId) {
        Intent intent = new Intent(activity, HotlinesSelectAddressActivity.class);
        intent.putExtra("customer_service_id", customerServiceId);
        intent.putExtra("address_sum", addressSum);
        intent.putExtra("community_id", communityId);
        activity.startActivity(intent);
    }
}
