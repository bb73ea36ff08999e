package com.taltevo.android.vendor.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.databinding.StandardTabMainBulgeItemBinding;
import com.taltevo.android.imageloader.RequestManager;

import java.util.ArrayList;
import java.util.List;

/** The main screen's bottom tab bar: one item (icon and title) per page of the main pager. */
public class StandardMainPagerHelper {

    /** What a tab shows: its title, default icons, and the server's icons when it sends some. */
    public static class TabItem {
        public final String title;
        public final int normalIconRes;
        public final int pressedIconRes;
        public final String iconUrl;
        public final String selectIconUrl;

        public TabItem(String title, int normalIconRes, int pressedIconRes, String iconUrl, String selectIconUrl) {
            this.title = title;
            this.normalIconRes = normalIconRes;
            this.pressedIconRes = pressedIconRes;
            this.iconUrl = iconUrl;
            this.selectIconUrl = selectIconUrl;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final List<StandardTabMainBulgeItemBinding> mTabs = new ArrayList<>();
    private final List<TabItem> mItems = new ArrayList<>();
    private int mSelected = -1;

    /** Fills the bar with one tab per page of the adapter. */
    public void build(ViewGroup tabBar, BaseMainPageAdapter adapter, final OnTabClickListener listener) {
        tabBar.removeAllViews();
        mTabs.clear();
        mItems.clear();
        mSelected = -1;
        LayoutInflater inflater = LayoutInflater.from(tabBar.getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            TabItem item = adapter.getTabItem(i);
            StandardTabMainBulgeItemBinding binding = StandardTabMainBulgeItemBinding.inflate(inflater, tabBar, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            binding.getRoot().setLayoutParams(params);
            binding.tvTabTitle.setText(item == null ? "" : item.title);
            final int position = i;
            binding.getRoot().setOnClickListener(v -> listener.onTabClick(position));
            tabBar.addView(binding.getRoot());
            mTabs.add(binding);
            mItems.add(item);
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public int getSelected() {
        return mSelected;
    }

    /** Marks one tab as the current one; the others show their normal icon. */
    public void select(int position) {
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) {
            StandardTabMainBulgeItemBinding binding = mTabs.get(i);
            TabItem item = mItems.get(i);
            boolean selected = i == position;
            binding.getRoot().setSelected(selected);
            binding.tvTabTitle.setSelected(selected);
            if (item == null) {
                continue;
            }
            if (selected && !TextUtils.isEmpty(item.selectIconUrl)) {
                binding.imgTab.setVisibility(View.GONE);
                binding.imgTabSelected.setVisibility(View.VISIBLE);
                RequestManager.applyPortrait(binding.imgTabSelected, item.pressedIconRes, item.selectIconUrl);
            } else {
                binding.imgTabSelected.setVisibility(View.GONE);
                binding.imgTab.setVisibility(View.VISIBLE);
                int iconRes = selected ? item.pressedIconRes : item.normalIconRes;
                if (!TextUtils.isEmpty(item.iconUrl)) {
                    RequestManager.applyPortrait(binding.imgTab, iconRes, item.iconUrl);
                } else if (iconRes > 0) {
                    binding.imgTab.setImageResource(iconRes);
                }
                binding.imgTab.setSelected(selected);
            }
        }
    }
}
