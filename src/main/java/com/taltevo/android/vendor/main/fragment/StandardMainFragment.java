package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.events.app.UserSystemInfoChangedEvent;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent;
import com.taltevo.android.sdk.widget.NoScrollViewPager;
import com.taltevo.android.vendor.main.adapter.MainFragmentPagerAdapter;
import com.taltevo.android.vendor.main.adapter.StandardMainPagerHelper;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The main screen: the pages of the server's index (saved with the user's system info) in a pager,
 * with a tab bar below. Built again when the system info changes; an index without pages posts
 * {@link EmptyIndexEvent}.
 */
public class StandardMainFragment extends BaseFragment {

    /** Told when the user taps the tab of the page that is already showing. */
    public interface OnCurrentPageListener {
        void onCurrentPageClick();
    }

    /** The index gave the main screen no page. */
    public static class EmptyIndexEvent {
    }

    private NoScrollViewPager mViewPager;
    private LinearLayout mTabBar;
    private MainFragmentPagerAdapter mAdapter;
    private final StandardMainPagerHelper mTabHelper = new StandardMainPagerHelper();
    private final Map<Fragment, OnCurrentPageListener> mCurrentPageListeners = new WeakHashMap<>();
    private boolean mRebuildPending;
    private int mBarInset;

    public static StandardMainFragment newInstance() {
        return new StandardMainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.main_view_pager);
        mTabBar = view.findViewById(R.id.main_tab_bar);
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // the space the bar takes over the pages: none, unless the window lays out under the bars (the launch pad's immersion)
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            mBarInset = insets.getSystemWindowInsetTop();
            padPage(mViewPager.getCurrentItem());
            return insets;
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        buildPages();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRebuildPending) {
            buildPages();
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private void buildPages() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.isStateSaved()) {
            mRebuildPending = true;
            return;
        }
        mRebuildPending = false;
        // the pager finds earlier pages by position: they go before the new ones come
        List<Fragment> old = new ArrayList<>(manager.getFragments());
        if (!old.isEmpty()) {
            mViewPager.setAdapter(null);
            FragmentTransaction transaction = manager.beginTransaction();
            for (Fragment fragment : old) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
        }
        SystemInfoResponse info = UserSystemInfoMMKV.getUserSystemInfo();
        mAdapter = new MainFragmentPagerAdapter(requireContext().getApplicationContext(), manager,
                info == null ? null : info.getIndexDtos());
        if (mAdapter.getCount() == 0) {
            mTabBar.removeAllViews();
            EventBus.getDefault().post(new EmptyIndexEvent());
            return;
        }
        mViewPager.setOffscreenPageLimit(mAdapter.getOffScreenPageLimit());
        mViewPager.setAdapter(mAdapter);
        mTabHelper.build(mTabBar, mAdapter, this::onTabClick);
        mTabBar.setVisibility(mAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        mViewPager.setCurrentItem(0, false);
        showPage(0);
    }

    /** Marks the page's tab; the activity's navigation bar shows over the pages that fill it, with their menus, and the page starts below it. */
    private void showPage(int position) {
        mTabHelper.select(position);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (mAdapter.isShowActionBar(position)) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
            invalidateOptionsMenu();
        }
        padPage(position);
    }

    /** A page the bar shows over starts below it. */
    private void padPage(int position) {
        mViewPager.setPadding(0, mAdapter.isShowActionBar(position) ? mBarInset : 0, 0, 0);
    }

    private void onTabClick(int position) {
        if (position == mViewPager.getCurrentItem()) {
            Fragment current = mAdapter.getItem(position);
            for (Map.Entry<Fragment, OnCurrentPageListener> entry : new ArrayList<>(mCurrentPageListeners.entrySet())) {
                if (isWithin(entry.getKey(), current)) {
                    entry.getValue().onCurrentPageClick();
                }
            }
            return;
        }
        mViewPager.setCurrentItem(position, false);
    }

    /** Whether the fragment is the page or lies inside it. */
    private static boolean isWithin(Fragment fragment, Fragment page) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f == page) {
                return true;
            }
        }
        return false;
    }

    /** The fragment's listener hears of taps on the tab of its page while that page shows. */
    public void registOnCurrentPageListener(Fragment fragment, OnCurrentPageListener listener) {
        mCurrentPageListeners.put(fragment, listener);
    }

    public void unregistOnCurrentPageListener(Fragment fragment) {
        mCurrentPageListeners.remove(fragment);
    }

    /** The position of the page that is or holds the fragment, or -1. */
    public int getFragmentIndex(Fragment fragment) {
        if (mAdapter != null) {
            for (int position = 0; position < mAdapter.getCount(); position++) {
                if (isWithin(fragment, mAdapter.getItem(position))) {
                    return position;
                }
            }
        }
        return -1;
    }

    public MainFragmentPagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentPosition() {
        return mViewPager == null ? -1 : mViewPager.getCurrentItem();
    }

    /** Shows the page at that position. */
    public void setCurrentPosition(int position) {
        if (mAdapter != null && position >= 0 && position < mAdapter.getCount()) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSystemInfoChanged(UserSystemInfoChangedEvent event) {
        buildPages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainCombo(RefreshMainComboEvent event) {
        buildPages();
    }

    /** The user now has a workbench: its tab comes in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWorkBenchOpenAlert(ShowWorkBenchOpenAlertEvent event) {
        buildPages();
    }
}
