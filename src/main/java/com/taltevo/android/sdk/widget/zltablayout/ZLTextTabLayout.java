/*
 * A text tab bar built on MagicIndicator's CommonNavigator. init inflates the layout, and an
 * adapter builds the tab titles and underline indicator on demand from mTabItems and the color
 * fields. Every setter that changes items, colors, the right view or the forced mode calls
 * updateUI. updateUI hides the bar when there are fewer than two items; otherwise it picks whether
 * tabs stretch to fill the width (adjust mode) or scroll. Tab clicks move the indicator, move the
 * bound ViewPager if there is one, and notify the listener, while pager swipes reach the indicator
 * through ViewPagerHelper or a ViewPager2 callback.
 */
package com.taltevo.android.sdk.widget.zltablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ZLTextTabLayout extends RelativeLayout implements IZLTabLayout {

    /**
     * setTabItems stores the caller's list by reference; updateUI replaces a null list with an
     * empty one.
     */
    private List<TabItem> mTabItems = new ArrayList<>();

    private View mIvRightViewShadow;
    private FrameLayout mLayoutRightView;
    private View mDivider;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private ViewPager2 mViewPager2;
    private OnTabSelectedListener mOnTabSelectedListener;
    private CommonNavigator mCommonNavigator;

    /**
     * Horizontal padding of each title in pixels: 20dp when tabs scroll, 6dp when they fill the
     * width in adjust mode.
     */
    private int mPaddingForScrollable;
    private int mPaddingForFix;

    private int mBackgroundColor = DEFAULT_BACKGROUNDCOLOR;
    private int mTextNormalColor = DEFAULT_TEXT_NORMAL_COLOR;
    private int mTextHighlightColor = DEFAULT_TEXT_HIGHLIGHT_COLOR;
    /**
     * Null lets updateUI choose adjust mode from the right view and the item count; a non-null
     * value forces that mode.
     */
    private Boolean mFocusAdjustMode = null;

    private CommonNavigatorAdapter mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTabItems == null ? 0 : mTabItems.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            TabTitleView titleView = new TabTitleView(context);
            titleView.setText(mTabItems.get(index).getName());
            titleView.setTextSize(14);
            titleView.setNormalColor(mTextNormalColor);
            titleView.setSelectedColor(mTextHighlightColor);
            // Padding follows the navigator's mode at the moment titles are built, which is why
            // updateUI notifies again after changing the mode.
            if (mCommonNavigator.isAdjustMode()) {
                titleView.setPadding(mPaddingForFix, 0, mPaddingForFix, 0);
            } else {
                titleView.setPadding(mPaddingForScrollable, 0, mPaddingForScrollable, 0);
            }
            titleView.setNormalTypeface(Typeface.DEFAULT);
            titleView.setSelectedTypeface(Typeface.DEFAULT_BOLD);

            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The indicator moves at once; with a ViewPager bound, setCurrentItem also
                    // sends page events back through ViewPagerHelper.
                    mMagicIndicator.onPageSelected(index);
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                    if (mOnTabSelectedListener != null) {
                        mOnTabSelectedListener.onTabSelected(index);
                    }
                }
            });
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

            indicator.setLineHeight(DensityUtils.dp2px(context, 2));
            // A radius of half the 2dp line height gives the line fully rounded ends.
            indicator.setRoundRadius(indicator.getLineHeight() / 2);

            indicator.setColors(mTextHighlightColor);
            return indicator;
        }
    };

    public ZLTextTabLayout(Context context) {
        super(context);
        init();
    }

    public ZLTextTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZLTextTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaddingForScrollable = DensityUtils.dp2px(getContext(), 20);
        mPaddingForFix = DensityUtils.dp2px(getContext(), 6);

        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_zl_text_tablayout, this);

        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mCommonNavigator = new CommonNavigator(getContext());
        // Adjust mode starts on and keeps that value until the first updateUI decides it.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(mCommonNavigatorAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        mIvRightViewShadow = findViewById(R.id.iv_right_view_shadow);
        mLayoutRightView = (FrameLayout) findViewById(R.id.layout_right_view);
        mDivider = findViewById(R.id.tab_divider);
    }

    @Override
    public void setTabItems(List<TabItem> tabItems) {
        mTabItems = tabItems;
        updateUI();
    }

    public List<TabItem> getTabItems() {
        return mTabItems;
    }

    public void configColor(int backgroundColor, int textNormalColor, int textHighlightColor) {
        mBackgroundColor = backgroundColor;
        mTextNormalColor = textNormalColor;
        mTextHighlightColor = textHighlightColor;
        updateUI();
    }

    private void updateUI() {
        if (mTabItems == null) {
            mTabItems = new ArrayList<>();
        }
        // This first notify rebuilds the titles even when the bar is about to be hidden, so the
        // navigator's count matches the new list.
        mCommonNavigator.notifyDataSetChanged();

        // With zero or one item the bar is GONE, and the colors and mode below wait for a later
        // call that brings two or more items.
        if (mTabItems.size() <= 1) {
            // 只有一个TabItem一般都不需要显示
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        setBackgroundColor(mBackgroundColor);
        // The right container and its shadow are shown only while the container holds at least one
        // child.
        mLayoutRightView.setVisibility(mLayoutRightView.getChildCount() > 0 ? VISIBLE : GONE);
        mIvRightViewShadow.setVisibility(mLayoutRightView.getVisibility());
        setBackgroundColor(mBackgroundColor);
        mLayoutRightView.setBackgroundColor(mBackgroundColor);
        // Example with no forced mode: no right view and 4 items gives tabs that stretch to fill
        // the width. 6 items, or any right view, switches to scrolling so titles keep their
        // natural width.
        if (mFocusAdjustMode == null) {
            if (mLayoutRightView.getVisibility() == VISIBLE) {
                // 有右View则不需要留白
                mCommonNavigator.setAdjustMode(false);
            } else if(mTabItems.size() <= 5){
                mCommonNavigator.setAdjustMode(true);
            }else {
                mCommonNavigator.setAdjustMode(false);
            }
        } else {
            mCommonNavigator.setAdjustMode(mFocusAdjustMode);
        }
        // This second notify rebuilds titles and indicator with the mode just chosen, since title
        // padding depends on it.
        mCommonNavigator.notifyDataSetChanged();
    }

    public void setFocusAdjustMode(Boolean adjustMode) {
        mFocusAdjustMode = adjustMode;
        updateUI();
    }

    public void setRightView(View rightView) {
        mLayoutRightView.removeAllViews();
        // Only one right view is kept: earlier ones are removed, and the new one fills the
        // container.
        mLayoutRightView.addView(rightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateUI();
    }

    public void removeRightViews() {
        mLayoutRightView.removeAllViews();
        mLayoutRightView.setVisibility(GONE);
        updateUI();
    }

    public void setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCurrentItem(int currentItem) {
        // Indices outside 0..count-1 are ignored. Only the indicator moves: no pager changes and
        // the listener is not called.
        if (currentItem >= 0 && currentItem < mCommonNavigatorAdapter.getCount()) {
            mMagicIndicator.onPageSelected(currentItem);
        }
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        if (mViewPager != null) {
            // ViewPagerHelper forwards the pager's scroll, selection and state events to the
            // indicator.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        }
    }

    @Override
    public void setupWithViewPager(ViewPager2 viewPager2) {
        mViewPager2 = viewPager2;
        if (mViewPager2 == null || mMagicIndicator == null) {
            return;
        }
        // The callback forwards each scroll, selection and state event of the ViewPager2 to the
        // indicator.
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }

    @Override
    public View getView() {
        return this;
    }
}
