package com.taltevo.android.modual.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.taltevo.android.modual.mine.fragment.PostOfMineListFragment;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.rest.personal_center.PersonalCenterContentCategoryDTO;

import java.util.ArrayList;
import java.util.List;

/** The pages of "my posts" / "my favourites": one list per content category, its tab named as the category. */
public class PostAndActivityOfMineFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private final List<PersonalCenterContentCategoryDTO> mCategories = new ArrayList<>();

    public PostAndActivityOfMineFragmentPagerAdapter(Context context, FragmentManager fm, List<PersonalCenterContentCategoryDTO> categories) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mCategories.addAll(categories);
    }

    /** New categories: the pages are built again. */
    public void update(FragmentManager fm, List<PersonalCenterContentCategoryDTO> categories) {
        mCategories.clear();
        mCategories.addAll(categories);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PostOfMineListFragment.newInstance();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position).getName();
    }

    public List<TabItem> getTabItems() {
        List<TabItem> items = new ArrayList<>();
        for (PersonalCenterContentCategoryDTO category : mCategories) {
            items.add(new TabItem(category.getName()));
        }
        return items;
    }
}
