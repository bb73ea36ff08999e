package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The main screen's pager: a page (a fragment, or a FragmentDelayer that builds it when first
 * shown) and a tab per position. Subclasses fill {@link #fragments}, {@link #tabItems} and
 * {@link #actionBarArray}.
 */
public abstract class BaseMainPageAdapter extends FragmentPagerAdapter {

    protected Context mContext;
    protected FragmentManager mFragmentManager;
    protected boolean mWorkbenchComboEnable;
    protected int mOffScreenPageLimit = 1;

    protected final SparseArray<Fragment> fragments = new SparseArray<>();
    protected final SparseArray<StandardMainPagerHelper.TabItem> tabItems = new SparseArray<>();
    protected final SparseBooleanArray actionBarArray = new SparseBooleanArray();

    @SuppressWarnings("deprecation")
    public BaseMainPageAdapter(Context context, FragmentManager fragmentManager) {
        // pages are told through setUserVisibleHint, which the FragmentDelayer waits for
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        StandardMainPagerHelper.TabItem item = tabItems.get(position);
        return item == null ? null : item.title;
    }

    public StandardMainPagerHelper.TabItem getTabItem(int position) {
        return tabItems.get(position);
    }

    public boolean isShowActionBar(int position) {
        return actionBarArray.get(position);
    }

    public int getOffScreenPageLimit() {
        return Math.max(1, mOffScreenPageLimit);
    }

    /** Whether one of the tabs is the workbench. */
    public boolean isWorkbenchComboEnable() {
        return mWorkbenchComboEnable;
    }

    /** Whether the page may show an interstitial advertisement. */
    public boolean isInterstitialEnable(int position) {
        return false;
    }
}
