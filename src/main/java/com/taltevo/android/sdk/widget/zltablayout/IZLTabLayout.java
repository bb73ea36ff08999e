package com.taltevo.android.sdk.widget.zltablayout;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A tab strip that can be bound to a pager.
 */
public interface IZLTabLayout {

    int DEFAULT_BACKGROUNDCOLOR = 0xFFFFFFFF;
    int DEFAULT_TEXT_NORMAL_COLOR = 0xFF666666;
    int DEFAULT_TEXT_HIGHLIGHT_COLOR = 0xFF3E82FF;

    void setTabItems(List<TabItem> tabItems);

    void setupWithViewPager(ViewPager viewPager);

    void setupWithViewPager(ViewPager2 viewPager2);

    void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener);

    View getView();
}
