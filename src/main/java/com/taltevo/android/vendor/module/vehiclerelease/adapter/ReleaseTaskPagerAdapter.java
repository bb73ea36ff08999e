package com.taltevo.android.vendor.module.vehiclerelease.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.android.vendor.module.vehiclerelease.R;
import com.taltevo.parking.rest.parking.clearance.ParkingClearanceConst;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowOwnerType;

public class ReleaseTaskPagerAdapter extends FragmentPagerAdapter {
    private final SparseArray<Fragment> fragments = new SparseArray<>(2);
    private static final String[] TITLES = new String[]{
            TaltevoApp.getContext().getString(R.string.my_task_todo),
            TaltevoApp.getContext().getString(R.string.my_task_done),
    };

    public ReleaseTaskPagerAdapter(FragmentManager fm) {
        super(fm);

        //待办
        Bundle args = new Bundle();
        args.putByte(StringFog.decrypt(""), FlowCaseSearchType.TODO_LIST.getCode());
        args.putByte(StringFog.decrypt(""), (byte) -1);
        args.putLong(StringFog.decrypt(""), ParkingClearanceConst.MODULE_ID);
        args.putString(StringFog.decrypt(""), FlowOwnerType.PARKING.getCode());
        fragments.append(0,TaskFragment.newInstance(args));

        //已办
        args = new Bundle();
        args.putByte(StringFog.decrypt(""), FlowCaseSearchType.DONE_LIST.getCode());
        args.putByte(StringFog.decrypt(""), (byte) -1);
        args.putLong(StringFog.decrypt(""), ParkingClearanceConst.MODULE_ID);
        args.putString(StringFog.decrypt(""), FlowOwnerType.PARKING.getCode());
        fragments.append(1,TaskFragment.newInstance(args));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
