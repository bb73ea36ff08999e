package com.taltevo.android.vendor.module.rental.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.RentalUtils;
import com.taltevo.android.vendor.module.rental.event.FinishFlowCaseEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.rentalv2.RentalBillDTO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The booking just made, for the user to look over: resource, time, count and price. Confirming
 * opens the order. The time is already held by the bill the caller made.
 */
public class OrderConfirmActivity extends BaseFragmentActivity {

    private static final String KEY_BILL = "rental_bill";
    private static final String KEY_RULE_IDS = "rule_ids";
    private static final String KEY_SITE_ID = "rental_site_id";
    private static final String KEY_PAY_MODE = "pay_mode";
    private static final String KEY_RENTAL_TYPE = "rental_type";
    private static final String KEY_SITE = "rental_site";

    private RentalBillDTO mBill;

    public static void actionActivity(Context context, RentalBillDTO bill, ArrayList<Long> ruleIds, Long rentalSiteId,
                                      Byte payMode, byte rentalType, String siteJson) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(KEY_BILL, GsonHelper.toJson(bill));
        intent.putExtra(KEY_RULE_IDS, ruleIds);
        intent.putExtra(KEY_SITE_ID, rentalSiteId);
        intent.putExtra(KEY_PAY_MODE, payMode);
        intent.putExtra(KEY_RENTAL_TYPE, rentalType);
        intent.putExtra(KEY_SITE, siteJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_order_confirm);
        mBill = GsonHelper.fromJson(getIntent().getStringExtra(KEY_BILL), RentalBillDTO.class);
        if (mBill == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_site_name)).setText(mBill.getSiteName());
        ((TextView) findViewById(R.id.tv_use_detail)).setText(RentalUtils.deleteNewLineSign(mBill.getUseDetail()));
        ((TextView) findViewById(R.id.tv_count)).setText(mBill.getRentalCount() == null ? "1"
                : String.valueOf(mBill.getRentalCount().intValue()));
        ((TextView) findViewById(R.id.tv_price)).setText(mBill.getTotalPrice() == null ? "0"
                : getString(R.string.price_format, mBill.getTotalPrice().toPlainString()));
        findViewById(R.id.btn_submit).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                RentalUtils.notifyToRefreshOrderList();
                OrderDetailActivity.actionActivity(OrderConfirmActivity.this, mBill.getRentalBillId());
                finish();
            }
        });
    }

    /** The base screen registers every screen for its events. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishFlowCaseEvent(FinishFlowCaseEvent event) {
        finish();
    }
}
