package com.taltevo.android.vendor.module.rental.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.fragment.ReservationRecordFragment;
import com.taltevo.customsp.rest.rentalv2.BillQueryStatus;

/** The pages of "my reservations": all orders, then those pending review, to pay, to use. */
public class ReservationRecordAdapter extends FragmentPagerAdapter {

    /** The order status each page lists; null lists every order. */
    private static final Byte[] STATUSES = {
            null, BillQueryStatus.APPROVING.getCode(), BillQueryStatus.UNPAY.getCode(), BillQueryStatus.VALID.getCode()
    };

    public final String[] TITLES = {
            TaltevoApp.getContext().getString(R.string.rental_orders_all),
            TaltevoApp.getContext().getString(R.string.rental_orders_approving),
            TaltevoApp.getContext().getString(R.string.rental_orders_unpaid),
            TaltevoApp.getContext().getString(R.string.rental_orders_to_use)
    };

    private final ReservationRecordFragment[] mFragments = new ReservationRecordFragment[STATUSES.length];

    public ReservationRecordAdapter(FragmentManager fm, long resourceTypeId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (int i = 0; i < STATUSES.length; i++) {
            mFragments[i] = ReservationRecordFragment.newInstance(resourceTypeId, STATUSES[i]);
        }
    }

    @Override
    public ReservationRecordFragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    /** The page that lists orders of that status, or -1. */
    public int getIndexByBillStatus(Byte billStatus) {
        for (int i = 1; i < STATUSES.length; i++) {
            if (STATUSES[i].equals(billStatus)) {
                return i;
            }
        }
        return -1;
    }
}
