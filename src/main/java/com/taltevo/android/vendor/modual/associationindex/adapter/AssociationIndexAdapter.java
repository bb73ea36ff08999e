package com.taltevo.android.vendor.modual.associationindex.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the association index: one per app of its group, the screen of the app's router
 * shown in place (an app whose router names no page shows the router error page).
 */
public class AssociationIndexAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private final List<LaunchPadApp> mApps = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public AssociationIndexAdapter(Context context, FragmentManager fragmentManager, List<LaunchPadApp> apps) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mContext = context;
        setApps(apps);
    }

    /** Shows these apps instead. */
    public void update(FragmentManager fragmentManager, List<LaunchPadApp> apps) {
        setApps(apps);
        notifyDataSetChanged();
    }

    private void setApps(List<LaunchPadApp> apps) {
        mApps.clear();
        mFragments.clear();
        if (apps != null) {
            for (LaunchPadApp app : apps) {
                if (app != null) {
                    mApps.add(app);
                    mFragments.add(pageOf(app));
                }
            }
        }
    }

    private Fragment pageOf(LaunchPadApp app) {
        Fragment fragment = Router.newFragment(mContext, app.getRouter());
        if (fragment == null) {
            fragment = new RouterErrorFragment();
            Bundle args = new Bundle();
            args.putString(RouterErrorFragment.KEY_URL, app.getRouter());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return position >= 0 && position < mFragments.size() ? mFragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position >= 0 && position < mApps.size() ? mApps.get(position).getName() : null;
    }
}
