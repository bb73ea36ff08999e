package com.taltevo.android.modual.standardlaunchpad.view.navigator.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.databinding.NavigatorTabBinding;
import com.taltevo.android.modual.launchpad.navigator.SpanVariableGridView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.adapter.DefaultNavigatorViewAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.navigator.listener.OnDataListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps by category: a tab per category (LaunchPadApp.categoryId is the category's index) and
 * below it the grid of the chosen category's apps.
 */
public class TabNavigatorView extends BaseNavigatorView {

    private static final int COLUMNS = 4;

    private NavigatorTabBinding mBinding;
    private final List<String> mTitles = new ArrayList<>();
    private final List<List<LaunchPadApp>> mPages = new ArrayList<>();
    private final PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SpanVariableGridView grid = new SpanVariableGridView(mActivity);
            grid.setNumColumns(COLUMNS);
            DefaultNavigatorViewAdapter adapter = new DefaultNavigatorViewAdapter(mActivity, mLayoutInflater);
            adapter.setOnNavigatorItemListener(TabNavigatorView.this);
            grid.setAdapter(adapter);
            adapter.setData(mPages.get(position));
            grid.setTag(position);
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public TabNavigatorView(Activity activity, LayoutInflater layoutInflater, int launchPadType, Long layoutId,
                            ItemGroupDTO itemGroup, OnDataListener onDataListener) {
        super(activity, layoutInflater, launchPadType, layoutId, itemGroup, onDataListener);
    }

    @Override
    public View getView(ViewGroup contentLayout, LinearLayout parent) {
        mBinding = NavigatorTabBinding.inflate(mLayoutInflater, parent, false);
        String title = mItemGroup == null ? null : mItemGroup.getTitle();
        mBinding.layoutTitle.setVisibility(Utils.isNullString(title) ? View.GONE : View.VISIBLE);
        mBinding.tvTitle.setText(title);
        mBinding.viewPager.setNoScroll(true);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void bindData(List<LaunchPadApp> apps, List<LaunchPadCategoryDTO> categories) {
        mTitles.clear();
        mPages.clear();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                List<LaunchPadApp> page = new ArrayList<>();
                if (apps != null) {
                    for (LaunchPadApp app : apps) {
                        if (app != null && app.getCategoryId() != null && app.getCategoryId() == i) {
                            page.add(app);
                        }
                    }
                }
                if (!page.isEmpty()) {
                    mTitles.add(categories.get(i).getName());
                    mPages.add(page);
                }
            }
        }
        if (mBinding == null) {
            return;
        }
        mBinding.navigatorTab.removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            TextView tab = new TextView(mActivity);
            tab.setText(mTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(position, false));
            mBinding.navigatorTab.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        mPagerAdapter.notifyDataSetChanged();
        int current = Math.min(mBinding.viewPager.getCurrentItem(), Math.max(0, mPages.size() - 1));
        mBinding.viewPager.setCurrentItem(current, false);
        selectTab(current);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mBinding.navigatorTab.getChildCount(); i++) {
            TextView tab = (TextView) mBinding.navigatorTab.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(mActivity, i == position ? R.color.sdk_color_theme : R.color.sdk_color_104));
        }
        fitPagerHeight(position);
    }

    /** A pager does not measure its pages: it takes the height of the chosen category's grid. */
    private void fitPagerHeight(int position) {
        if (position < 0 || position >= mPages.size()) {
            return;
        }
        int width = mBinding.getRoot().getWidth() > 0 ? mBinding.getRoot().getWidth()
                : mActivity.getResources().getDisplayMetrics().widthPixels;
        SpanVariableGridView probe = new SpanVariableGridView(mActivity);
        probe.setNumColumns(COLUMNS);
        DefaultNavigatorViewAdapter adapter = new DefaultNavigatorViewAdapter(mActivity, mLayoutInflater);
        probe.setAdapter(adapter);
        adapter.setData(mPages.get(position));
        probe.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = mBinding.viewPager.getLayoutParams();
        params.height = probe.getMeasuredHeight();
        mBinding.viewPager.setLayoutParams(params);
    }

    @Override
    public boolean isDataEmpty() {
        return mPages.isEmpty();
    }
}
