/*
 * Shows the reservation records of one order as pages in a ViewPager with matching tabs.
 * actionActivity puts the order id and, when given, a bill status into the intent; onCreate builds
 * the adapter from the order id and, if a status was passed, moves to the page the adapter maps it
 * to. When any result comes back to this activity, the first three pages are refreshed as long as
 * one of them is showing.
 */
package com.taltevo.android.vendor.module.rental.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.adapter.ReservationRecordAdapter;
import com.taltevo.customsp.rest.rentalv2.BillQueryStatus;
import com.gyf.immersionbar.ImmersionBar;

public class ReservationRecordActivity extends BaseFragmentActivity {

    private ViewPager mPager;
    private ZLTabLayout mTabLayout;

    public ReservationRecordAdapter mRecordAdapter;

    /**
     * Boxed so that null can mean no status was passed, as distinct from any real status code.
     */
    private Byte mDefaultShowStatus;
    
    public static void actionActivity(Context context, Long orderId) {
        // Passing null adds no status extra, so the pager stays on its first page.
        actionActivity(context, orderId, null);
    }

    public static void actionActivity(Context context, Long orderId, final Byte defaultShowStatus) {
        Intent intent = new Intent(context, ReservationRecordActivity.class);
        intent.putExtra(StringFog.decrypt("MRAWExsLKRoaPgoLBQEWPAwxMxE="), orderId);
        if (defaultShowStatus != null) {
            intent.putExtra(StringFog.decrypt("MRAWEw0LPBQaIB0xKR0AOzYdLhQbORo="), defaultShowStatus);
        }
        // CLEAR_TOP without SINGLE_TOP finishes an existing instance on the stack and creates a new
        // one, so a second launch goes through onCreate and the new order id and status are applied.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_record);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        mTabLayout = (ZLTabLayout) findViewById(R.id.tab_layout);
        mPager = (ViewPager) findViewById(R.id.pager);
        
        Intent intent = getIntent();
        // Without the extra, the adapter is built with order id 0.
        long orderId = intent.getLongExtra(StringFog.decrypt("MRAWExsLKRoaPgoLBQEWPAwxMxE="), 0);

        if (intent.hasExtra(StringFog.decrypt("MRAWEw0LPBQaIB0xKR0AOzYdLhQbORo="))) {
            // hasExtra has already confirmed the key, so the OWNFEE code is used only if that
            // extra does not hold a byte.
            mDefaultShowStatus = intent.getByteExtra(StringFog.decrypt("MRAWEw0LPBQaIB0xKR0AOzYdLhQbORo="), BillQueryStatus.OWNFEE.getCode());
        }

        mRecordAdapter = new ReservationRecordAdapter(getSupportFragmentManager(), orderId);
        mPager.setAdapter(mRecordAdapter);

        mTabLayout.setupWithViewPager(mPager);
        mTabLayout.setStyle(1);
        // The tab labels come from the adapter's own TITLES, so each tab lines up with its page.
        mTabLayout.setTabItems(PunchUtils.wrap(mRecordAdapter.TITLES));

        if (mDefaultShowStatus != null) {
            int index = mRecordAdapter.getIndexByBillStatus(mDefaultShowStatus);
            // A negative index means no page matches the status, and the pager keeps its first
            // page.
            if (index >= 0) {
                mPager.setCurrentItem(index);
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the views were never set up, there is nothing to refresh.
        if (mPager == null) {
            return;
        }
        
        // Any exception from fetching or refreshing the pages is printed and dropped, so handling
        // the result never crashes the screen.
        try {
            // The request and result codes are ignored. Whichever of the first three pages is
            // showing, all three are refreshed, while a later page triggers no refresh at all.
            if (mPager.getCurrentItem() < 3) {
                mRecordAdapter.getItem(0).onRefresh();
                mRecordAdapter.getItem(1).onRefresh();
                mRecordAdapter.getItem(2).onRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
