package com.taltevo.android.vendor.module.rental.vipparking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The detail of a VIP parking order.
 * A VIP parking order opens the general order detail, which hands it here by its resource type.
 */
public class OrderDetailActivity extends BaseFragmentActivity {

    private static final String KEY_ORDER_ID = "order_id";

    public static void actionActivity(Context context, Long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.taltevo.android.vendor.module.rental.activity.OrderDetailActivity.actionActivity(this,
                (Long) getIntent().getSerializableExtra(KEY_ORDER_ID));
        finish();
    }
}
