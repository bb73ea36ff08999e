package com.taltevo.android.vendor.module.rental.vipparking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.RentalUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.rentalv2.RentalBillDTO;

/**
 * The VIP parking booking just made, for the user to look over; confirming opens its order.
 */
public class OrderConfirmActivity extends BaseFragmentActivity {

    private static final String KEY_BILL = "rental_bill";
    private static final String KEY_RENTAL_TYPE = "rental_type";

    public static void actionActivity(Context context, String billJson, byte rentalType) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(KEY_BILL, billJson);
        intent.putExtra(KEY_RENTAL_TYPE, rentalType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_order_confirm);
        RentalBillDTO bill = GsonHelper.fromJson(getIntent().getStringExtra(KEY_BILL), RentalBillDTO.class);
        if (bill == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_site_name)).setText(bill.getSiteName());
        ((TextView) findViewById(R.id.tv_use_detail)).setText(RentalUtils.deleteNewLineSign(bill.getUseDetail()));
        ((TextView) findViewById(R.id.tv_count)).setText(bill.getRentalCount() == null ? "1"
                : String.valueOf(bill.getRentalCount().intValue()));
        ((TextView) findViewById(R.id.tv_price)).setText(bill.getTotalPrice() == null ? "0"
                : getString(R.string.price_format, bill.getTotalPrice().toPlainString()));
        findViewById(R.id.btn_submit).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                RentalUtils.notifyToRefreshOrderList();
                OrderDetailActivity.actionActivity(OrderConfirmActivity.this, bill.getRentalBillId());
                finish();
            }
        });
    }
}
