package com.taltevo.android.vendor.module.rental.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.fragment.ReserveHourlyFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.rentalv2.RentalSiteDTO;

/**
 * Booking a resource by the hour on a day's grid: the page that holds the hourly reservation
 * fragment, opened from the resource detail.
 */
public class ResourceReserveActivity extends BaseFragmentActivity {

    private static final String KEY_ID = "id";
    private static final String KEY_SITE = "rental_site";
    private static final String KEY_SELECT_TIME = "select_time";

    public static void actionActivity(Context context, Long id, RentalSiteDTO site, long selectTime) {
        Intent intent = new Intent(context, ResourceReserveActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_SITE, GsonHelper.toJson(site));
        intent.putExtra(KEY_SELECT_TIME, selectTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_reserve);
        RentalSiteDTO site = GsonHelper.fromJson(getIntent().getStringExtra(KEY_SITE), RentalSiteDTO.class);
        if (site != null) {
            setTitle(site.getSiteName());
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, ReserveHourlyFragment.newInstance(site, false,
                            getIntent().getLongExtra(KEY_SELECT_TIME, System.currentTimeMillis())))
                    .commit();
        }
    }
}
